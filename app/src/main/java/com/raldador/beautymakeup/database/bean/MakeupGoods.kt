/*
 * Room row for one makeup item with an integer kind and brand, names, image, color and texture
 * fields.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store colorWithDraws, an ArrayList, without a type converter.
 */
@Entity(tableName = "makeup_goods")
data class MakeupGoods(
    @PrimaryKey
    var id: Int,
    var kind: Int,
    var brand: Int,
    var name: String,
    var shortName: String,
    var image: String,
    var colorWithDraws: ArrayList<Int>,
    var color: String,
    var texture: String,
    var colorsForEyePan: Int
)
