/*
 * Describes the collect/uncollect call: it carries a note id and an integer type, which its inject
 * class sends as body fields. In test mode it answers with a code 0, success envelope whose data
 * is an empty object; otherwise it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.JsonObject

/**
 * 收藏、取消收藏
 *
 */
class CollectRequest(id : String, type: Int) : BaseRequest() {

    var noteId : String = id
    var type : Int = type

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
        return "http://203.0.113.10:7001/collect_note"
    }

}
