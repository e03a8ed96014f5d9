/*
 * Targets the recommended-uploader endpoint and sends no body fields of its own. In test mode
 * getTestJson returns code 0, message "success" and an empty data array; otherwise it returns an
 * empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class FocusRecommendRequest : BaseRequest() {

    override fun getUrl(): String =
        "http://203.0.113.10:7001/request_recommend_uploader"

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
        // The list stays empty, so the test response's data is always [].
        val data = ArrayList<Any>()

        json1.add("data", JsonParser.parseString(Gson().toJson(data)).asJsonArray)
        return json1.toString()
    }
}
