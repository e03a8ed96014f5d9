/*
 * A named UGC group that carries its id, name and a mutable list of UgcInfo entries.
 */
package com.raldador.beautymakeup.view.trymakeup.bean

/**
 * UGC类型
 * */
class UgcType{
    var id = ""
    var name = ""
    var ugcs = ArrayList<UgcInfo>()
}
