/*
 * Builds the body and test reply for the give_comment_like endpoint. The inject class copies
 * commentId, noteId and type into the body through addField. getTestJson returns the canned JSON
 * from getTestJson2 only when BmApplication.requestForTest is true, and an empty string otherwise.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

// Adds the request's fields to its body.
class `LikeCommentRequest$$RequestBodyInject` : com.raldador.beautymakeup.net.RequestBodyInject<LikeCommentRequest> {
    override fun inject(request: LikeCommentRequest) {
        request.commentId?.let {
            request.addField("commentId", it)
        }
        request.noteId?.let {
            request.addField("noteId", it)
        }
        // type is an Int and is added without a let block, after commentId and noteId.
        request.addField("type", request.type)
    }

}

class LikeCommentRequest(var noteId: String, var commentId: String, var type: Int)  :BaseRequest(){

    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return  getTestJson2()
        }
        return ""
    }
    /**
     * The reply is built by hand as {"code":0,"message":"success","data":{}}, and data is an empty
     * object, not an array.
     */
    fun getTestJson2(): String {
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")
        val dataArray = JsonObject()

        root.add("data", dataArray)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/give_comment_like"
    }

}
