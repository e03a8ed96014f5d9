package com.raldador.beautymakeup.view.home.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raldador.beautymakeup.bean.TopicInfo
import java.io.Serializable

/**
 * Every property here is part of equals and hashCode, including the image sizes and the lists.
 * Changing one after the object is put in a HashSet or used as a map key leaves it unreachable
 * there. Serializing needs TopicInfo and CommentInfo to be Serializable too.
 */
@Entity(tableName = "article_draft")
data class ArticleInfo(
    @PrimaryKey
    var id: String,// 笔记 id
    var image: String,// 默认图片
    var user_id: String,// 用户 id
    var user_cover: String,// 用户头像
    var user_name: String,// 用户名称
    var title: String,// 标题
    var like_num: Int,// 喜欢数量
    var is_like: Boolean,// 是否点赞
    var collect_num: Int,// 收藏数量
    var is_collect: Boolean,// 是否收藏
    var comment_num: Int,// 评论数量
    var images: ArrayList<String>, //图片
    var content: String, // 内容
    var time: String, // 更新时间
    var is_focus: Boolean, // 是否关注
    var topic_list: ArrayList<TopicInfo>, // 话题
    var comments: ArrayList<CommentInfo>,  // 评论
    var arList: ArrayList<Int>,  // AR 列表

    var imageWidth: Int,
    var imageHeight: Int
) : Serializable {
    /**
     * Blank article: empty strings and lists, zero counts, false flags, and -1 for both image
     * sizes rather than 0.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        false,
        0,
        false,
        0,
        ArrayList(),
        "",
        "",
        false,
        ArrayList(),
        ArrayList(),
        ArrayList(),
        -1,
        -1
    )

    /**
     * Same as the full constructor, but both image sizes become -1. The lists are stored as
     * passed, not copied.
     */
    constructor(
        id: String,// 笔记 id
        image: String,// 默认图片
        user_id: String,// 用户 id
        user_cover: String,// 用户头像
        user_name: String,// 用户名称
        title: String,// 标题
        like_num: Int,// 喜欢数量
        is_like: Boolean,// 是否点赞
        collect_num: Int,// 收藏数量
        is_collect: Boolean,// 是否收藏
        comment_num: Int,// 评论数量
        images: ArrayList<String>, //图片
        content: String, // 内容
        time: String, // 更新时间
        is_focus: Boolean, // 是否关注
        topic_list: ArrayList<TopicInfo>, // 话题
        comments: ArrayList<CommentInfo>,  // 评论
        arList: ArrayList<Int>  // AR 列表
    ) : this(
        id,
        image,
        user_id,
        user_cover,
        user_name,
        title,
        like_num,
        is_like,
        collect_num,
        is_collect,
        comment_num,
        images,
        content,
        time,
        is_focus,
        topic_list,
        comments,
        arList,
        -1,
        -1
    )
}
