/*
 * Targets the comment-reply like endpoint and identifies a reply by note id, comment id and reply
 * id, along with an Int type. The inject class adds these in the order replyId, commentId, noteId,
 * type. In test mode getTestJson returns code 0, message "success" and an empty data object;
 * otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.RequestBodyInject
import com.google.gson.JsonObject

/**
 * All three ids and type are mutable constructor properties, so they can be changed up to the
 * moment inject reads them.
 */
class LikeCommentCommentRequest(var noteId: String, var commentId: String, var replyId: String,
var type : Int) : BaseRequest() {

    override fun getUrl(): String =
        "http://203.0.113.10:7001/give_comment_reply_like"

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else {
            ""
        }
    }

    fun getTestJson2() : String{
        val json1 = JsonObject()
        json1.addProperty("code", 0)
        json1.addProperty("message", "success")
        val data = JsonObject()

        json1.add("data", data)
        return json1.toString()
    }
}

class `LikeCommentCommentRequest$$RequestBodyInject` : RequestBodyInject<LikeCommentCommentRequest> {
    override fun inject(
        request: LikeCommentCommentRequest
    ) {
        val replyId = request.replyId
        if (replyId != null) {
            request.addField("replyId", replyId)
        }
        val commentId = request.commentId
        if (commentId != null) {
            request.addField("commentId", commentId)
        }
        val noteId = request.noteId
        if (noteId != null) {
            request.addField("noteId", noteId)
        }
        // type is a non-null Int, so it is always added, as the last field.
        request.addField("type", request.type)
    }
}
