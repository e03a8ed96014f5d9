/*
 * Describes a request to the note endpoint whose loadKind defaults to "like", and the matching
 * RequestBodyInject class copies that value into the body. When BmApplication.requestForTest is
 * set, getTestJson returns a payload generated by getTestJson2 rather than an empty string. That
 * payload always has the shape of a code, a message and a data array of articles. Each call to
 * getTestJson2 builds fresh random content through TestDataGenerator.
 */
package com.raldador.beautymakeup.view.my.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class UserLikeRequest : BaseRequest() {

    /**
     * Sent as the body field "loadKind" by the inject class.
     */
    var loadKind = "like"

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/note"
    }

    /**
     * Returns an empty string when requestForTest is false, so generated data is only produced in
     * test mode.
     */
    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return getTestJson2()
        }
        return ""
    }

    /**
     * Builds 15 fake articles (i runs 1..15), each with four images, four topics and no
     * comments, wrapped as {"code":0,"message":"success","data":[...]}.
     */
    fun getTestJson2(): String {
        val code = 0
        val message = "success"
        val articleInfoList = mutableListOf<ArticleInfo>()
        var i = 1
        do {
            val imageList = arrayListOf<String>()
            var j = 1
            // The do-while body runs for j = 1..4, so imageList always holds four URLs and
            // imageList[0] below always exists.
            do {
                imageList.add(TestDataGenerator.getRandomImageUrl())
            } while (++j <= 4)
            // tag
            val topicList = arrayListOf<TopicInfo>()
            // Topic ids run from id1 to id4 and restart in every article, so the same four ids
            // repeat across all 15 articles.
            var k = 1
            do {
                topicList.add(
                    TopicInfo(
                        "id$k",
                        TestDataGenerator.getRandomTopic()
                    )
                )
            } while (++k <= 4)
            //评论
            val commentInfos = arrayListOf<CommentInfo>()
            // articleInfo
            val articleInfo = ArticleInfo(
                "id$i",
                imageList[0],
                "uid$i",
                TestDataGenerator.getRandomImageUrl(),
                TestDataGenerator.getRandomName(),
                TestDataGenerator.getRandomTitle(),
                TestDataGenerator.getRandomNum(),
                TestDataGenerator.getRandomLike() == "0",
                TestDataGenerator.getRandomNum(),
                TestDataGenerator.getRandomLike() == "0",
                TestDataGenerator.getRandomNum(),
                imageList,
                TestDataGenerator.getRandomContent(),
                TestDataGenerator.getRandomTime(),
                TestDataGenerator.getRandomLike() == "0",
                topicList,
                commentInfos,
                arrayListOf()
            )
            articleInfoList.add(articleInfo)
        } while (++i <= 15)

        // Gson serializes the list to a string, which is parsed back into a JsonArray so it can be
        // attached under "data". JsonObject keeps insertion order, so the output begins
        // {"code":0,"message":"success","data":[.
        return JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            add("data", JsonParser.parseString(Gson().toJson(articleInfoList)).asJsonArray)
        }.toString()
    }
}
