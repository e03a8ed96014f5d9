/*
 * Writes the collect request's noteId and numeric type into the request body as fields noteId and
 * type, in that order.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

/**
 * 收藏、取消收藏
 *
 */
class `CollectRequest$$RequestBodyInject` : RequestBodyInject<CollectRequest> {

    override fun inject(request: CollectRequest) {

        request.noteId?.let { request.addField("noteId", it) }
        request.addField("type", request.type)
    }
}
