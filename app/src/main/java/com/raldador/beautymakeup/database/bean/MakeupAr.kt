/*
 * Room row in makeup_ar pairing an id-keyed kind with an AR string.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_ar")
data class MakeupAr(
    @PrimaryKey
    var id: Int,
    var kind: Int,
    var ar: String
)
