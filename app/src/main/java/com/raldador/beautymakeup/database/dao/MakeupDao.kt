/*
 * Room DAO over the makeup catalogue tables. It has bulk inserts and whole-table deletes for
 * refreshing each table, id-list lookups that follow links from color-draw rows to colors and
 * draws, and filter queries on makeup_goods keyed by its kind column. searchGoods is the one
 * method with a body; it runs a single filter query, chosen from whichever search strings are
 * non-empty.
 */
package com.raldador.beautymakeup.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.beautymakeup.database.bean.MakeupAr
import com.raldador.beautymakeup.database.bean.MakeupBrand
import com.raldador.beautymakeup.database.bean.MakeupColor
import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupGoods
import com.raldador.beautymakeup.database.bean.MakeupType

@Dao
interface MakeupDao {


    /**
     * Only the AR insert replaces on conflict. The other inserts use Room's default abort
     * strategy, so a list whose ids collide with each other or with existing rows throws; calling
     * the matching delete method first empties the table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAr(downloadAr: List<MakeupAr>)

    @Insert
    fun insertDraw(downloadAr: List<MakeupDraw>)

    @Insert
    fun insertType(downloadAr: List<MakeupType>)

    @Insert
    fun insertColor(downloadAr: List<MakeupColor>)

    @Insert
    fun insertColorDraw(downloadAr: List<MakeupColorDraw>)

    @Insert
    fun insertGoods(downloadAr: List<MakeupGoods>)

    @Insert
    fun insertBrand(downloadAr: List<MakeupBrand>)


    @Query("delete from makeup_ar")
    fun deleteAr()

    @Query("delete from makeup_draw")
    fun deleteDraw()

    @Query("delete from makeup_color")
    fun deleteColor()

    @Query("delete from makeup_color_draw")
    fun deleteColorDraw()

    @Query("delete from makeup_type")
    fun deleteType()

    @Query("delete from makeup_goods")
    fun deleteGoods()

    @Query("delete from makeup_brand")
    fun deleteBrand()

    /**
     * Room expands the list into the in clause; an empty list matches no rows.
     */
    @Query("select * from makeup_ar where id in(:ids)")
    fun getArsByIds(ids: List<Int>?): List<MakeupAr>


    /**
     * 根据妆容颜色绑定的ID获取商品颜色信息
     */
    @Query("select * from makeup_color_draw where kind=:id")
    fun getColorDrawsByType(id: Int): List<MakeupColorDraw>


    @Query("select * from makeup_color where id in(:ids)")
    fun getColorsByGoods(ids: List<Int>?): List<MakeupColor>

    @Query("select * from makeup_draw where id in(:ids)")
    fun getDrawsByColor(ids: List<Int>?): List<MakeupDraw>

    @Query("select * from makeup_draw where ar in(:ars)")
    fun getDrawsByArs(ars: List<String>): List<MakeupDraw>

    @Query("select * from makeup_type")
    fun getMakeupType(): List<MakeupType>

    /**
     * The subquery collects the brand ids of goods of this kind, so each brand appears once even
     * when it has several such goods.
     */
    @Query("select * from makeup_brand where id in(select brand from makeup_goods where kind=:type)")
    fun getBrandByMakeupType(type: Int): List<MakeupBrand>

    @Query("select * from makeup_goods where kind=:type and brand=:brand")
    fun getGoodsByBrandAndMakeupType(type: Int, brand: Int): List<MakeupGoods>

    /**
     * The DISTINCT queries below return the option values the search filters can use for one kind.
     */
    @Query("select DISTINCT texture from makeup_goods where kind=:type")
    fun getTextures(type: Int): List<String>


    @Query("select DISTINCT color from makeup_goods where kind=:type")
    fun getColorScheme(type: Int): List<String>

    @Query("select DISTINCT colorsForEyePan from makeup_goods where kind=:type")
    fun getColorNums(type: Int): List<Int>


    @Query("select * from makeup_goods where kind=:type and texture=:texture and color=:color")
    fun searchGoodsBy(type: Int, texture: String, color: String): List<MakeupGoods>

    @Query("select * from makeup_goods where kind=:type and texture=:texture")
    fun searchGoodsByTexture(type: Int, texture: String): List<MakeupGoods>

    @Query("select * from makeup_goods where kind=:type and color=:color")
    fun searchGoodsByColor(type: Int, color: String): List<MakeupGoods>

    @Query("select * from makeup_goods where kind=:type and colorsForEyePan=:colorsForEyePan")
    fun searchGoodsByColorsForEyePan(type: Int, colorsForEyePan: Int): List<MakeupGoods>

    /**
     * Filters apply in this order: texture plus color, then texture alone, then color alone, then
     * eye-palette color count. Lower filters are ignored once a higher one applies; for example,
     * texture "a", color "" and colorsForEyePan "4" runs searchGoodsByTexture only.
     */
    fun searchGoods(
        type: Int,
        texture: String,
        color: String,
        colorsForEyePan: String,
    ): List<MakeupGoods> {
        return if (texture.isNotEmpty() && color.isNotEmpty()) {
            searchGoodsBy(type, texture, color)
        } else if (texture.isNotEmpty()) {
            searchGoodsByTexture(type, texture)
        } else if (color.isNotEmpty()) {
            searchGoodsByColor(type, color)
        } else if (colorsForEyePan.isNotEmpty()) {
            // A non-numeric count string makes toInt throw NumberFormatException.
            searchGoodsByColorsForEyePan(type, colorsForEyePan.toInt())
        } else {
            // When every filter is empty, no query runs and the result is an empty list, not every
            // goods row of the kind.
            emptyList()
        }
    }

}
