/*
 * Adds the reply's commentId, noteId and content to the request body as same-named fields,
 * commentId first. All three come straight from the request's constructor values.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.net.RequestBodyInject

/**
 * 评论评论
 *
 */
class `CommentCommentRequest$$RequestBodyInject` : RequestBodyInject<CommentCommentRequest> {

    override fun inject(request: CommentCommentRequest) {

        request.commentId?.let { request.addField("commentId", it) }
        request.noteId?.let { request.addField("noteId", it) }
        request.content?.let { request.addField("content", it) }
    }
}
