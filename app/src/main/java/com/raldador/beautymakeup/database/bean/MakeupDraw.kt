package com.raldador.beautymakeup.database.bean

data class MakeupDraw(
    var id: Int,
    var ar: String,
    var image: String,
    var strength: Float){
    /**
     * Without an explicit strength, the draw defaults to 0.8f.
     */
    constructor(id: Int, ar: String, image: String) : this(
        id,
        ar,
        image,
        0.8f)
}
