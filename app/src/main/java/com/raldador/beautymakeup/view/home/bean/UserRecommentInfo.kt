/*
 * Holds a user's article, fan and focus counts, profile strings, focus flag and a list of article
 * images with optional like counts.
 */
package com.raldador.beautymakeup.view.home.bean

class UserRecommentInfo {
    var article_num =0
    var fans_num = 0
    var focus_num = 0
    var user_id =""
    var user_cover =""
    var user_name =""
    var is_focus = false
    var article_list : ArrayList<ArticleImage> = arrayListOf()

    class ArticleImage{
        var like_num : String? = null
        var article_image : String? = null
    }
}
