/*
 * Loads articles from the note endpoint for key_words, type and group, which are all Strings and
 * which the inject class writes into the body under the same names. getTestJson produces data only
 * when BmApplication.requestForTest is true. getTestJson2 then builds fifteen generated
 * ArticleInfo entries the same way as the article branch of the search request. It serializes them
 * with Gson and reparses them into the data array.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

// Adds the request's fields to its body.
class `TopicArticlesRequest$$RequestBodyInject` : com.raldador.beautymakeup.net.RequestBodyInject<TopicArticlesRequest> {
    override fun inject(request: TopicArticlesRequest) {
        request.key_words?.let {
            request.addField("key_words", it)
        }
        request.type?.let {
            request.addField("type", it)
        }
        request.group?.let {
            request.addField("group", it)
        }
    }

}

class TopicArticlesRequest(var key_words: String, var type: String, var group: String) : BaseRequest() {
    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return getTestJson2()
        }
        return ""
    }
    fun getTestJson2(): String {
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")
        val dataArray = mutableListOf<ArticleInfo>()
        // Article ids run from id1 to id15 and author ids from uid1 to uid15. The first of the
        // four random image URLs is also passed as the second ArticleInfo argument.
        for (i in 1..15){
            val id = "id$i"
            val pic_urls = ArrayList<String>().apply {
                repeat(4){
                    val pic_url = TestDataGenerator.getRandomImageUrl()
                    add(pic_url)
                }
            }
            val topics = ArrayList<TopicInfo>().apply {
                // Topic ids restart at id1 for each article, so every article gets ids id1 to id4
                // with random topic names.
                for (j in 1..4){
                    val id = "id$j"
                    val topic = TestDataGenerator.getRandomTopic()
                    val topicInfo = TopicInfo(id, topic)
                    add(topicInfo)
                }
            }
            // No comments or sort values are generated, so both serialize as empty arrays.
            val comments = ArrayList<CommentInfo>().apply {

            }
            val sort = ArrayList<Int>().apply {

            }
            // Each of the three boolean flags comes from a separate getRandomLike call and is true
            // only when that call returns "0".
            dataArray.add(ArticleInfo(id, pic_urls[0], "uid"+i, TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomName(), TestDataGenerator.getRandomTitle(), TestDataGenerator.getRandomNum(),
                if(TestDataGenerator.getRandomLike()=="0") true else false, TestDataGenerator.getRandomNum(), if(TestDataGenerator.getRandomLike() == "0") true else false, TestDataGenerator.getRandomNum(),
                pic_urls, TestDataGenerator.getRandomContent(), TestDataGenerator.getRandomTime(), if(TestDataGenerator.getRandomLike() == "0") true else false, topics, comments,
                sort
            ))
        }
        root.add("data", JsonParser.parseString(Gson().toJson(dataArray)).asJsonArray)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/note"
    }
}
