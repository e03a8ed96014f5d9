/*
 * Describes the learn-template data request sent with an id. Its test-JSON hook builds a mock
 * response with code 0, message "success" and a data array. The mock is built only while
 * BmApplication.requestForTest is on; getUrl supplies the fixed endpoint.
 */
package com.raldador.beautymakeup.view.trymakeup.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * 学习模板数据请求
 * */
class LearnDataRequest(var id: String) : BaseRequest() {

    //模拟数据
    override fun getTestJson(): String {
        // Outside test mode no mock is built, and an empty string is returned at once.
        if (!BmApplication.requestForTest) return ""
        val jsonObject = JsonObject()

        jsonObject.addProperty("code", 0)
        jsonObject.addProperty("message", "success")

        val data = ArrayList<Any>()

        val names = arrayOf("口红", "腮红", "修容", "眉毛", "眼影", "眼线", "眼睫毛")
        val etypes = arrayOf(EffectType.TYPE_LIP
            , EffectType.TYPE_BLUSH
            , EffectType.TYPE_XR
            , EffectType.TYPE_EYE_BROW
            , EffectType.TYPE_EYE_SHADOW
            , EffectType.TYPE_EYE_LINER
            , EffectType.TYPE_EYELASH)

        // The list goes through Gson to text and back through JsonParser, so it can be attached as
        // a real JsonArray under "data".
        jsonObject.add("data", JsonParser.parseString(Gson().toJson(data)).asJsonArray)

        return jsonObject.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/search"
    }

}
