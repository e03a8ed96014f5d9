package com.raldador.beautymakeup.database.bean

/**
 * Changing the draws list contents changes this object's equals and hashCode results.
 */
data class MakeupColor(
    var id: Int,
    var name: String,
    var image: String,
    var draws: ArrayList<Int>
)
