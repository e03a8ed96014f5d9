/*
 * Adds the detail request's noteId to the request body under the field name noteId, via addField.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

/**
 * 文章详情
 *
 */
class `ArticleDetailRequest$$RequestBodyInject` : RequestBodyInject<ArticleDetailRequest> {

    override fun inject(request: ArticleDetailRequest) {

        request.noteId?.let { request.addField("noteId", it) }
    }
}
