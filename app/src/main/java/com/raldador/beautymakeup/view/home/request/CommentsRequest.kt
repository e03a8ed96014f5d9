/*
 * Fetches the comment list for one note: noteId, set from the constructor, is sent as a body field
 * by the inject class. When the test flag is set, getTestJson fabricates six comments and gives
 * each three replies. It serializes the list with Gson and places it as a JSON array under data,
 * beside code 0 and message success. Without the flag it returns an empty string.
 */
package com.raldador.beautymakeup.view.home.request

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.util.ArrayList

/**
 * 拉取评论
 *
 */
class CommentsRequest(id : String) : BaseRequest() {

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

        val list : ArrayList<CommentInfo> = arrayListOf<CommentInfo>()

        // Builds six top-level comments with ids id1 to id6. The like flag is true only when
        // getRandomLike returns the string 0. Each comment starts with an empty reply list that
        // the next loop fills.
        for (i in 1..6) {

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

            list.add(CommentInfo(id, topic, imageUrl, nikename, content, time, num, likeBool, reply))
        }

        // 评论
        for (i in 0..list.size-1) {

            // Three replies are appended to each comment's own reply list. Reply ids restart at
            // id1 for every comment, so an id such as id2 appears under several comments and also
            // matches a top-level id. Replies get empty reply lists, so nesting stops at two
            // levels.
            val info : CommentInfo = list.get(i)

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

        val dataJson = Gson().toJson(list)


        // Serializing the list and reparsing it yields a JsonArray element that root.add accepts.
        // asJsonArray fits because a list serializes to a JSON array.
        val data:JsonElement = JsonParser.parseString(dataJson).asJsonArray

        root.add("data", data)

        return root.toString()
    }


    override fun getUrl(): String {
        return "http://203.0.113.10:7001/request_comment"
    }

}
