/*
 * Adds the comment-list request's noteId to the request body as the field noteId.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

/**
 * 拉取评论
 *
 */
class `CommentsRequest$$RequestBodyInject` : RequestBodyInject<CommentsRequest> {

    override fun inject(request: CommentsRequest) {

        request.noteId?.let { request.addField("noteId", it) }
    }
}
