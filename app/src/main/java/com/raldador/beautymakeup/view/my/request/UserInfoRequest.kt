/*
 * Holds the user id given at construction for a request to the request_uploader_detail path. While
 * BmApplication.requestForTest is set, getTestJson returns one fake user. Otherwise it returns an
 * empty string.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class UserInfoRequest(id: String) : BaseRequest() {
    /**
     * Set at construction but mutable, so the injector sends whatever value it holds when inject
     * runs.
     */
    var uploaderId: String = id

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else ""
    }

    fun getTestJson2(): String {

        val root = JsonObject()
        root.addProperty("code",0)
        root.addProperty("message","success")
        // The fake user always has id "uid100", whatever uploaderId was requested.
        val data=UserInfo("uid100",
            TestDataGenerator.randomImageUrl,
            TestDataGenerator.randomName,
            "1992-05-06",
            0,
            TestDataGenerator.randomImageUrl,
            TestDataGenerator.randomTitle,
            TestDataGenerator.randomTitle,
            TestDataGenerator.randomTitle,
            TestDataGenerator.randomTime,
            TestDataGenerator.randomLike=="0",
            TestDataGenerator.randomNum,
            TestDataGenerator.randomNum,
            TestDataGenerator.randomNum,
            TestDataGenerator.randomNum,
            TestDataGenerator.randomNum
        )


        // Unlike in the list requests, data is a single object, so the parsed element is taken
        // with asJsonObject rather than asJsonArray.
        val dataO = JsonParser.parseString(Gson().toJson(data))
        root.add("data",dataO.asJsonObject)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/request_uploader_detail"
    }
}
