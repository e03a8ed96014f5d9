/*
 * Describes a request to the note endpoint for one uploader's articles, carrying uploaderId,
 * loadKind and type, which the matching inject class copies into the body. getTestJson returns an
 * empty string unless BmApplication.requestForTest is set. When it is set, getTestJson2 generates
 * a JSON payload of random articles instead.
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

class UserPublishRequest(
    uploaderId: String
) : BaseRequest() {

    /**
     * Defaults to "uploader", and the inject class sends it as the body field "loadKind".
     */
    var loadKind = "uploader" //收藏 like   发布 uploader

    /**
     * Set from the constructor argument and sent as the body field "uploaderId".
     */
    var uploaderId = uploaderId

    /**
     * Added to the body as "type" on every inject, whatever its value, and defaults to 0.
     */
    var type = 0

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/note"
    }

    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return getTestJson2()
        }
        return ""
    }

    /**
     * Builds 15 fake articles with ids id1 to id15 and uids uid1 to uid15, each with four random
     * images, four topics id1 to id4 and an empty comment list. It returns them wrapped as
     * {"code":0,"message":"success","data":[...]}, and the first image is also passed as the
     * second ArticleInfo argument.
     */
    fun getTestJson2(): String {
        val code = 0
        val message = "success"
        val articleInfoList = mutableListOf<ArticleInfo>()
        var i = 1
        do {
            val imageList = arrayListOf<String>()
            var j = 1
            // Four images per article, so imageList[0] always exists.
            do {
                imageList.add(TestDataGenerator.getRandomImageUrl())
            } while (++j <= 4)
            // tag
            val topicList = arrayListOf<TopicInfo>()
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
            // Each article's three boolean arguments are true only when getRandomLike returned "0"
            // for that particular call.
            articleInfoList.add(articleInfo)
        } while (++i <= 15)

        return JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            add("data", JsonParser.parseString(Gson().toJson(articleInfoList)).asJsonArray)
        }.toString()
    }
}
