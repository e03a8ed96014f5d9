/*
 * Describes a reply-to-comment call carrying the note id, the target comment id and the reply
 * text, which its inject class adds as body fields. When the application test flag is set,
 * getTestJson returns a canned envelope with code 0, message success and an empty data object;
 * otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

/**
 * 评论评论
 *
 */
class CommentCommentRequest(noteId: String, commentId : String, content: String) : BaseRequest() {

    var noteId : String = noteId
    var commentId : String = commentId
    var content : String = content

    /**
     * 测试数据
     */
    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return getTestJson2();
        }
        return ""
    }

    fun getTestJson2() : String {
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")


        val data = JsonObject()


        root.add("data", data)

        return root.toString()
    }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/send_comment_reply"
    }

}
