/*
 * Holds an uploader id and a loadKind, which defaults to "collect", for a request to the note
 * path. While BmApplication.requestForTest is set, getTestJson returns a canned list of 15 fake
 * articles built the same way as in EditUserRequest. Otherwise it returns an empty string.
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

class UserCollectRequest(uploaderId:String) : BaseRequest() {
    var uploaderId: String  = uploaderId
    /**
     * The injector sends this value as-is, and because it is a var, a caller can set another kind
     * before the request is injected.
     */
    var loadKind: String = "collect"

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else ""
    }

    fun getTestJson2(): String {

        val root = JsonObject()
        root.addProperty("code",0)
        root.addProperty("message","success")
        val list = ArrayList<ArticleInfo>()
        // Article k gets id "idk" and user id "uidk", plus four random images; the first image is
        // also passed again as the second argument. Its topics carry ids id1 to id4.
        for (k in 1..15){
            val imageList=ArrayList<String>()
            for (t in 1..4){
                imageList.add(TestDataGenerator.randomImageUrl)
            }
            val topList=ArrayList<TopicInfo>()
            for (p in 1..4){
                topList.add(TopicInfo("id$p", TestDataGenerator.randomTopic))
            }
            // The comment list and the trailing Int list stay empty in every fake article.
            val comList=ArrayList<CommentInfo>()
            list.add(ArticleInfo("id$k",imageList[0],
                "uid$k", TestDataGenerator.randomImageUrl,
                TestDataGenerator.randomName,
                TestDataGenerator.randomTitle,
                TestDataGenerator.randomNum,
                TestDataGenerator.randomLike=="0",
                TestDataGenerator.randomNum,
                TestDataGenerator.randomLike=="0",
                TestDataGenerator.randomNum,imageList,
                TestDataGenerator.randomContent,
                TestDataGenerator.randomTime,
                TestDataGenerator.randomLike=="0",
                topList,comList,ArrayList<Int>()
            ))
        }


        val dataO = JsonParser.parseString(Gson().toJson(list))
        root.add("data",dataO.asJsonArray)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/note"
    }

}
