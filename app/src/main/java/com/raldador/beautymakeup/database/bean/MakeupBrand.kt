/*
 * Room row mapping an integer id to a brand name.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_brand")
data class MakeupBrand(
    @PrimaryKey
    var id: Int,
    var name: String
)
