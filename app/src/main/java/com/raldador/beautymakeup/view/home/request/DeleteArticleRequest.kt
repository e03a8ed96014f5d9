/*
 * Describes the article delete call: the id given to the constructor is stored in init and sent by
 * the inject class as body field id. getTestJson returns an empty string unless the test flag is
 * set. When it is set, getTestJson returns a code 0, success envelope with an empty data object.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

class DeleteArticleRequest(id: String) : BaseRequest() {

    var id : String

    init {
        this.id = id
    }

    /**
     * 测试数据
     */
    override fun getTestJson(): String {
        if (!BmApplication.requestForTest) return ""
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")

        val data = JsonObject()
        root.add("data", data)

        return root.toString()
    }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/delete_article"
    }

}
