package com.raldador.beautymakeup.database.bean

/**
 * Equality compares all ten fields, including the contents of colorWithDraws.
 */
data class MakeupGoods(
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
