package com.raldador.beautymakeup.database.bean

/**
 * All fields are var, so mutating an instance changes its equals and hashCode.
 */
data class MakeupAr(
    var id: Int,
    var kind: Int,
    var ar: String
)
