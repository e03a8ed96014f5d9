package com.raldador.beautymakeup.view.my.bean

import java.io.Serializable

/**
 * Serializable so a whole profile can be put into an Intent or Bundle extra.
 */
data class UserInfo(
    var user_id: String, //用户ID
    var user_cover: String, //用户头像
    var user_name: String, //用户昵称
    var birthday: String, //生日
    var gender: Int, //性别
    var image: String, //背景图
    var address: String, //所在地
    var constellation: String, //星座
    var content: String, //简介
    var time: String, //注册时间
    var is_focus: Boolean, //是否关注
    var focus_num: Int, //关注数
    var fans_num: Int, //粉丝数
    var article_num: Int, //文章数
    var be_likes: Int, //获赞数
    var be_collects: Int, //被收藏数
) : Serializable
