/*
 * Builds a request to the note endpoint whose loadKind is given to the constructor, with no
 * default. When BmApplication.requestForTest is set, getTestJson returns a generated response of
 * fifteen articles with images, topics and comments that have replies; otherwise it returns an
 * empty string. The inject class at the end copies loadKind into the body through addField, so a
 * reassignment only takes effect if it happens before injection.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.RequestBodyInject
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * loadKind is a constructor property, so each caller picks it, and it stays mutable until the body
 * is injected.
 */
class FocusArticleListRequest(var loadKind: String) : BaseRequest() {

    override fun getUrl(): String =
        "http://203.0.113.10:7001/note"

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else {
            ""
        }
    }

    /**
     * Returns code 0, message "success" and a data array; the generated articles are serialized
     * with Gson and parsed back into a JsonArray so they sit in the response as nested JSON.
     */
    fun getTestJson2() : String{
        val json1 = JsonObject()
        json1.addProperty("code", 0)
        json1.addProperty("message", "success")
        val data = ArrayList<ArticleInfo>()

        // The counter rises after each add and the loop stops once it passes 15, which gives
        // exactly fifteen articles, id1 to id15.
        var id = 1
        while(true){
            val imgUrls = ArrayList<String>()
            for(i in 1..4){
                imgUrls.add(TestDataGenerator.getRandomImageUrl())
            }
            val topics = ArrayList<TopicInfo>()
            for(i in 1..4){
                topics.add(TopicInfo("id$i", TestDataGenerator.getRandomTopic()))
            }
            val comments1 = ArrayList<CommentInfo>()
            var id1 = 1
            while(true){
                comments1.add(CommentInfo("id$id1",
                    TestDataGenerator.getRandomTopic(), TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomNikename(),
                    TestDataGenerator.getRandomContent(), TestDataGenerator.getRandomTime(), TestDataGenerator.getRandomNum(), TestDataGenerator.getRandomLike() == "0",
                    ArrayList()))

                id1++
                if (id1 > 4)
                    break
            }
            // Each comment gets three replies once all comments exist
            for (comment in comments1) {
                val comments2 = ArrayList<CommentInfo>()
                // The counter runs 1 to 3 before the break, so every one of the four comments gets
                // three replies. These replies get no children of their own here.
                var id2 = 1
                while(true){
                    comments2.add(CommentInfo("id$id2",
                        TestDataGenerator.getRandomTopic(), TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomNikename(),
                        TestDataGenerator.getRandomContent(), TestDataGenerator.getRandomTime(), TestDataGenerator.getRandomNum(), TestDataGenerator.getRandomLike() == "0", ArrayList()))
                    id2++
                    if (id2 > 3)
                        break
                }
                comment.reply.addAll(comments2)
            }

            // imgUrls[0] is reused as the cover, so it also appears first in the full image list.
            // Each Boolean is true only when getRandomLike returns "0". Ids such as uid1 follow
            // the article counter.
            data.add(ArticleInfo("id$id", imgUrls[0],"uid$id",
                TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomName(), TestDataGenerator.getRandomTitle(),
                TestDataGenerator.getRandomNum(), TestDataGenerator.getRandomLike() == "0", TestDataGenerator.getRandomNum(), TestDataGenerator.getRandomLike() == "0",
                TestDataGenerator.getRandomNum(), imgUrls, TestDataGenerator.getRandomContent(), TestDataGenerator.getRandomTime(), TestDataGenerator.getRandomLike() == "0", topics, comments1, ArrayList<Int>()))
            id++
            if(id > 15)
                break
        }
        json1.add("data", JsonParser.parseString(Gson().toJson(data)).asJsonArray)
        return json1.toString()
    }
}

class `FocusArticleListRequest$$RequestBodyInject` : RequestBodyInject<FocusArticleListRequest> {
    override fun inject(
        request: FocusArticleListRequest
    ) {
        val loadKind = request.loadKind
        if (loadKind != null) {
            request.addField("loadKind", loadKind)
        }
    }
}
