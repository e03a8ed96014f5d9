/*
 * Room row for a color, holding its name, an image string and an integer list draws.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_color")
data class MakeupColor(
    @PrimaryKey
    var id: Int,
    var name: String,
    var image: String,
    var draws: ArrayList<Int>
)
