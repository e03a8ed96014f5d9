/*
 * Asks the hot_search_word endpoint for hot search words, and its body gets no fields of its own.
 * In test mode getTestJson replaces the reply with a generated one.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class SearchKeyWordsRequest : BaseRequest() {

    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return  getTestJson2()
        }
        return ""
    }

    /**
     * The reply has code 0, message "success" and a data array of ten strings, each from its own
     * call to TestDataGenerator.getRandomName.
     */
    fun getTestJson2(): String {
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")
        val data = JsonArray()
        repeat(10){
            val name = TestDataGenerator.getRandomName()
            data.add(name)
        }
        root.add("data", data)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/hot_search_word"
    }

}
