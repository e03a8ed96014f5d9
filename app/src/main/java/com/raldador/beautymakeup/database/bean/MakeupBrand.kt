package com.raldador.beautymakeup.database.bean

/**
 * Data class equality compares id and name, so equal ids alone don't match.
 */
data class MakeupBrand(
    var id: Int,
    var name: String
)
