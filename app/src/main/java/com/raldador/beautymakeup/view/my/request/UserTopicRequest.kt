/*
 * Supplies the topic-list endpoint and, only while BmApplication.requestForTest is set, a locally
 * built JSON body of four fake topics that stands in for the server reply; otherwise getTestJson
 * yields an empty string.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class UserTopicRequest : BaseRequest() {

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/request_topic_list"
    }

    /**
     * Like the note requests, generated data is returned only when requestForTest is set.
     */
    override fun getTestJson(): String {
        if (!BmApplication.requestForTest) return ""
        return getTestJson2()
    }

    /**
     * Four topics id1..id4, each with a random topic and image URL, wrapped as
     * {"code":0,"message":"success","data":[...]}.
     */
    fun getTestJson2(): String {
        val code = 0
        val message = "success"
        val topicInfoList = mutableListOf<TopicInfo>()
        var i = 1
        // Because the check is a pre-increment after the body, i takes 1, 2, 3, 4 and stops when
        // ++i gives 5, so the list always has exactly four entries.
        do {
            topicInfoList.add(
                TopicInfo(
                    "id$i",
                    TestDataGenerator.getRandomTopic(),
                    TestDataGenerator.getRandomImageUrl()
                )
            )
        } while (++i <= 4)

        return JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            // Serializing the list with Gson and parsing it back puts it under data as a real JSON
            // array rather than as an escaped string.
            add("data", JsonParser.parseString(Gson().toJson(topicInfoList)).asJsonArray)
        }.toString()
    }
}
