/*
 * Holds one selection of brand, product, colour and drawing ids together with the matching
 * MakeupDraw; reSet puts every field back to its zero or null default.
 */
package com.raldador.beautymakeup.view.trymakeup.bean

import com.raldador.beautymakeup.database.bean.MakeupDraw

/**
 * 选中状态类
 * */
class SelDrawInfo(
    var selBrandId: Int = 0,    //选中的品牌id
    var selGoodsId: Int = 0,    //选中的产品id
    var selColorId: Int = 0,    //选中的颜色id
    var selDrawId: Int = 0,     //选中的妆容id
    var makeupDraw: MakeupDraw? = null
){
    fun reSet(){
        selBrandId = 0
        selGoodsId = 0
        selColorId = 0
        selDrawId = 0
        makeupDraw = null
    }
}
