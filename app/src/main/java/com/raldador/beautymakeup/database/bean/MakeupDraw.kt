/*
 * Room row keyed by id, holding an AR string, an image string and a float strength.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_draw")
data class MakeupDraw(
    @PrimaryKey
    var id: Int,
    var ar: String,
    var image: String,
    var strength: Float){
    /**
     * Builds a row without a strength, which is then set to 0.8f.
     */
    constructor(id: Int, ar: String, image: String) : this(
        id,
        ar,
        image,
        0.8f)
}
