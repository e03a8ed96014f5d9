/*
 * Sends a search to the search endpoint with a word, an Int type and an Int group, which the
 * inject class adds in the order type, word, group. In test mode getTestJson goes through
 * getTestJson2, which branches on type: 2 gives generated UserInfo entries, and any other value
 * gives generated ArticleInfo entries. Both branches fill a list of beans, serialize it with Gson,
 * and reparse it into a JsonArray. That array is stored as data next to code 0 and message
 * "success".
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

// Adds the request's fields to its body.
class `SearchListRequest$$RequestBodyInject` : com.raldador.beautymakeup.net.RequestBodyInject<SearchListRequest> {
    override fun inject(request: SearchListRequest) {
        request.addField("type", request.type)
        request.word?.let {
            request.addField("word", it)
        }
        request.addField("group", request.group)
    }

}

class SearchListRequest(key_words: String, var type : Int, var group: Int) : BaseRequest() {
    /**
     * The constructor parameter key_words is kept only in this property, and the inject class
     * reads it under the name word.
     */
    var word: String = key_words

    override fun getTestJson(): String {
        if (BmApplication.requestForTest ) {
            return getTestJson2()
        }
        return ""
    }

    fun getTestJson2(): String {
        // Only type 2 reaches the user branch, so a type of 0 or 1, for example, builds articles.
        if(type == 2){
            return getUserTestJson()
        }else{
            val root = JsonObject()
            root.addProperty("code", 0)
            root.addProperty("message", "success")
            val dataArray = mutableListOf<ArticleInfo>()
            // Builds fifteen articles with ids id1 to id15. Each article gets four random image
            // URLs, and the first one, pic_urls[0], is also passed as the second ArticleInfo
            // argument.
            for (i in 1..15){
                val id = "id$i"
                val pic_urls = ArrayList<String>().apply {
                    repeat(4){
                        val pic_url = TestDataGenerator.getRandomImageUrl()
                        add(pic_url)
                    }
                }
                val topics = ArrayList<TopicInfo>().apply {
                    // Topic ids restart at id1 for each article, so every article carries topics
                    // id1 to id4 with random topic names.
                    for (j in 1..4){
                        val id = "id$j"
                        val topic = TestDataGenerator.getRandomTopic()
                        val topicInfo = TopicInfo(id, topic)
                        add(topicInfo)
                    }
                }
                // comments and sort stay empty, so each article serializes them as [].
                val comments = ArrayList<CommentInfo>().apply {

                }
                val sort = ArrayList<Int>().apply {

                }
                // Each of the three boolean arguments is true only when its own getRandomLike call
                // returns "0", so the flags are drawn independently.
                dataArray.add(ArticleInfo(id, pic_urls[0], "uid"+i, TestDataGenerator.getRandomImageUrl(), TestDataGenerator.getRandomName(), TestDataGenerator.getRandomTitle(), TestDataGenerator.getRandomNum(),
                    if(TestDataGenerator.getRandomLike()=="0") true else false, TestDataGenerator.getRandomNum(), if(TestDataGenerator.getRandomLike() == "0") true else false, TestDataGenerator.getRandomNum(),
                    pic_urls, TestDataGenerator.getRandomContent(), TestDataGenerator.getRandomTime(), if(TestDataGenerator.getRandomLike() == "0") true else false, topics, comments,
                    sort
                ))
            }
            // Gson turns the bean list into a JSON string, and JsonParser reparses it so it can be
            // added as a JsonArray tree under data.
            root.add("data", JsonParser.parseString(Gson().toJson(dataArray)).asJsonArray)
            return root.toString()
        }

    }

    fun getUserTestJson(): String {

        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")
        val dataArray = mutableListOf<UserInfo>()
        // Builds fifteen users with ids uid1 to uid15, the same uid prefix the article branch
        // passes as its third argument. The literal string and the 0 are the same for every entry.
        for (i in 1..15){
            val id = "uid$i"
            val avatar = TestDataGenerator.getRandomImageUrl()
            dataArray.add(UserInfo( id, avatar, TestDataGenerator.getRandomName(),
                "1992-05-06", 0, TestDataGenerator.getRandomImageUrl(),
                TestDataGenerator.getRandomTitle(), TestDataGenerator.getRandomTitle(), TestDataGenerator.getRandomTitle(),TestDataGenerator.getRandomTime(),
                if(TestDataGenerator.getRandomLike()=="0") true else false,TestDataGenerator.getRandomNum(),TestDataGenerator.getRandomNum(),TestDataGenerator.getRandomNum(),
                TestDataGenerator.getRandomNum(),TestDataGenerator.getRandomNum()))
        }
        root.add("data", JsonParser.parseString(Gson().toJson(dataArray)).asJsonArray)
        return root.toString()
    }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/search"
    }
}
