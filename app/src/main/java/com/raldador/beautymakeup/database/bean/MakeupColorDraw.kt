/*
 * Describes one color draw row: id, kind, name, icon and the Ar id list are stored, while makeupAr
 * and isSelected are kept only in memory.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "makeup_color_draw")
data class MakeupColorDraw(
    @PrimaryKey
    var id: Int,
    var kind: Int,
    var name: String,
    var icon: String,
    var Ar: ArrayList<Int>,
    @Ignore
    var makeupAr: ArrayList<MakeupAr>,
    @Ignore
    var isSelected: Boolean
){
    /**
     * Each call creates its own empty makeupAr list, and isSelected starts as false.
     */
    constructor(id: Int, kind: Int, name: String, icon: String, Ar: ArrayList<Int>) : this(
        id,
        kind,
        name,
        icon,
        Ar,
        ArrayList<MakeupAr>(),
        false
    )
}
