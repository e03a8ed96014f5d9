package com.raldador.beautymakeup.view.home.bean

import java.io.Serializable

/**
 * Replies nest as CommentInfo, so equals and serialization walk the whole reply tree.
 */
data class CommentInfo(
    var id: String,  // 评论 id
    var user_id: String,  // 用户 id
    var user_cover: String, // 用户头像
    var user_name: String,  // 用户名
    var content: String,  // 内容
    var time: String,  // 更新时间
    var like_num: Int, // 点赞数量
    var is_like: Boolean, // 是否点赞

    var note_id: String, // 笔记 id
    var comment_id: String, // 评论 id
    var reply: ArrayList<CommentInfo>  // 回复
) : Serializable {
    /**
     * Leaves note_id and comment_id as empty strings.
     */
    constructor(
        id: String,  // 评论 id
        user_id: String,  // 用户 id
        user_cover: String, // 用户头像
        user_name: String,  // 用户名
        content: String,  // 内容
        time: String,  // 更新时间
        like_num: Int, // 点赞数量
        is_like: Boolean, // 是否点赞
        reply: ArrayList<CommentInfo>  // 回复
    ) : this(id, user_id, user_cover, user_name, content, time, like_num, is_like, "", "", reply)
}
