/*
 * Puts the comment request's noteId and content into the request body as fields of the same names,
 * noteId first.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

/**
 * 评论
 *
 */
class `CommentRequest$$RequestBodyInject` : RequestBodyInject<CommentRequest> {

    override fun inject(request: CommentRequest) {

        request.noteId?.let { request.addField("noteId", it) }
        request.content?.let { request.addField("content", it) }
    }
}
