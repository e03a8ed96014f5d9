/*
 * Holds six caller-set profile fields for a request to the edit_user_profile path, which
 * EditUserRequest$$RequestBodyInject reads one by one. While BmApplication.requestForTest is set,
 * getTestJson returns a canned reply holding a list of fake articles. Otherwise it returns an
 * empty string.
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

class EditUserRequest : BaseRequest() {
    /**
     * Defaults are empty strings and 0 rather than null, so the injector sends every key even when
     * the caller leaves it unset.
     */
    var nickname: String =""
    var gender: Int =0
    var avatar: String =""
    var profile: String =""
    var birthday: String =""
    var region: String =""

    override fun getTestJson(): String {
        return if (BmApplication.requestForTest) {
            getTestJson2()
        } else ""
    }

    /**
     * Builds a JSON object with code 0, message "success" and a data array of 15 articles. Article
     * k gets id "idk" and user id "uidk"; for example, k=3 gives "id3" and "uid3".
     */
    fun getTestJson2(): String {

        val root = JsonObject()
        root.addProperty("code",0)
        root.addProperty("message","success")
        val list = ArrayList<ArticleInfo>()
        for (k in 1..15){
            val imageList=ArrayList<String>()
            for (t in 1..4){
                imageList.add(TestDataGenerator.randomImageUrl)
            }
            val topList=ArrayList<TopicInfo>()
            for (p in 1..4){
                topList.add(TopicInfo("id$p", TestDataGenerator.randomTopic))
            }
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


        // Gson turns the list into JSON text, which is then parsed back into a JsonElement so it
        // can be attached to root as a JsonArray.
        val dataO = JsonParser.parseString(Gson().toJson(list))
        root.add("data",dataO.asJsonArray)
        return root.toString()
    }

    override fun getUrl(): String {
        return "http://203.0.113.10:7001/edit_user_profile"
    }

}
