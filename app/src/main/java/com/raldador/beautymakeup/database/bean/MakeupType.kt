/*
 * Room entity for the makeup_type table, keyed by an id the caller supplies rather than one Room
 * generates.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_type")
data class MakeupType(
    @PrimaryKey(autoGenerate = false)
    var id: Int,
    var name: String,
    var image: String,
    var type: Int,
)
