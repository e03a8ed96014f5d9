/*
 * Describes a top-level comment call holding a note id and the comment text. Both are set in init
 * from the constructor and sent as body fields by the inject class. In test mode getTestJson
 * answers with code 0, success and empty data; otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

/**
 * 评论
 *
 */
class CommentRequest(id : String, content: String) : BaseRequest() {

    var noteId : String
    var content : String

    init {
        noteId = id
        this.content = content
    }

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
        return "http://203.0.113.10:7001/send_comment"
    }

}
