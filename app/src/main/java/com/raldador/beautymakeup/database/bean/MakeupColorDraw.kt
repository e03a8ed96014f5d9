package com.raldador.beautymakeup.database.bean

data class MakeupColorDraw(
    var id: Int,
    var kind: Int,
    var name: String,
    var icon: String,
    var Ar: ArrayList<Int>,
    var makeupAr: ArrayList<MakeupAr>,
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
