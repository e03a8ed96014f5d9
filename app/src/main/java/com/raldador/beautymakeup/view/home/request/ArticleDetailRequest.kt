/*
 * Builds the request for one note's detail. The constructor id lands in noteId, which the matching
 * inject class adds to the body. When the application test flag is set, getTestJson delegates to
 * getTestJson2; otherwise it returns an empty string. getTestJson2 assembles an ArticleInfo with
 * four image urls, four topics and four comments of three replies each. It serializes the
 * ArticleInfo with Gson and nests it under data, beside code 0 and message success.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.ArrayList

/**
 * 文章详情
 *
 */
class ArticleDetailRequest(id: String) : BaseRequest() {

    var noteId : String

    init {
        noteId = id
    }

    /**
     * 测试数据
     */
    override fun getTestJson(): String {
        if (BmApplication.requestForTest) {
            return getTestJson2();
        }
        return ""
    }

    fun getTestJson2() : String {
        val root = JsonObject()
        root.addProperty("code", 0)
        root.addProperty("message", "success")

        val imageUrls : ArrayList<String> = arrayListOf<String>()
        // Four urls are generated, and the first is reused below as the cover image, so index 0
        // exists.
        for (i in 1..4) {
            val id = TestDataGenerator.getRandomImageUrl()
            imageUrls.add(id)
        }

        val topicList : ArrayList<TopicInfo> = arrayListOf<TopicInfo>()
        // Topic ids run id1 to id4 in order; only the topic text is random.
        for (i in 1..4) {
            val id = "id$i"
            val topic = TestDataGenerator.getRandomTopic()
            topicList.add(TopicInfo(id, topic))
        }

        val commentList : ArrayList<CommentInfo> = arrayListOf<CommentInfo>()
        // A comment's liked flag is true only when getRandomLike returns the string 0. Its reply
        // list starts empty and is filled in the next loop.
        for (i in 1..4) {

            val id = "id$i"
            val topic = TestDataGenerator.getRandomTopic()
            val imageUrl  = TestDataGenerator.getRandomImageUrl()
            val nikename = TestDataGenerator.getRandomNikename()
            val content = TestDataGenerator.getRandomContent()
            val time = TestDataGenerator.getRandomTime()
            val num = TestDataGenerator.getRandomNum()
            val like = TestDataGenerator.getRandomLike()
            val likeBool : Boolean = like=="0"
            val reply : ArrayList<CommentInfo> = arrayListOf<CommentInfo>()

            commentList.add(CommentInfo(id, topic, imageUrl, nikename, content, time, num, likeBool, reply))
        }

        // 评论
        for (i in 0..commentList.size-1) {

            // Each of the four comments gets three replies appended to its own reply list. Reply
            // ids restart at id1 for each comment, so they repeat across comments and match
            // top-level ids. Replies carry empty reply lists, so nesting stops at two levels.
            val info : CommentInfo = commentList.get(i)

            val replyList : ArrayList<CommentInfo> = arrayListOf<CommentInfo>()
            for (i in 1..3) {
                val id = "id$i"
                val topic = TestDataGenerator.getRandomTopic()
                val imageUrl  = TestDataGenerator.getRandomImageUrl()
                val nikename = TestDataGenerator.getRandomNikename()
                val content = TestDataGenerator.getRandomContent()
                val time = TestDataGenerator.getRandomTime()
                val num = TestDataGenerator.getRandomNum()
                val like = TestDataGenerator.getRandomLike()
                val likeBool : Boolean = like=="0"

                val reply : ArrayList<CommentInfo> = arrayListOf<CommentInfo>()
                replyList.add(CommentInfo(id, topic, imageUrl, nikename, content, time, num, likeBool, reply))
            }
            info.reply.addAll(replyList)

        }

        var imageUrl = imageUrls.get(0)
        val uid = "uid1"
        val userAvator = TestDataGenerator.getRandomImageUrl()
        val userName = TestDataGenerator.getRandomName()
        val noteName = TestDataGenerator.getRandomTitle()
        val likeNum = TestDataGenerator.getRandomNum()
        // isLiked, isCollect and isFellow each take a fresh getRandomLike draw through the reused
        // variable like, so the three flags vary independently.
        var like = TestDataGenerator.getRandomLike()
        val isLiked: Boolean = like == "0"
        val collectNum = TestDataGenerator.getRandomNum()
        like = TestDataGenerator.getRandomLike()
        val isCollect: Boolean = like == "0"
        val commentNum = TestDataGenerator.getRandomNum()
        val description = TestDataGenerator.getRandomContent()
        val addTime = TestDataGenerator.getRandomTime()
        like = TestDataGenerator.getRandomLike()
        val isFellow: Boolean = like == "0"
        val tags : ArrayList<Int> = arrayListOf<Int>()

        // The article id is the fixed id100, not noteId, so the fake response does not depend on
        // which id was requested.
        val info = ArticleInfo(
                "id100",
                imageUrl,
                uid,
                userAvator,
                userName,
                noteName,
                likeNum,
                isLiked,
                collectNum,
                isCollect,
                commentNum,
                imageUrls,
                description,
                addTime,
                isFellow,
                topicList,
                commentList,
                tags)

        val dataJson = Gson().toJson(info)


        // Serializing the bean and reparsing it gives a JsonObject tree that root.add accepts. An
        // ArticleInfo serializes to a JSON object, so asJsonObject holds.
        val data:JsonElement = JsonParser.parseString(dataJson).asJsonObject

        root.add("data", data)

        return root.toString()
    }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/note_detail"
    }

}
