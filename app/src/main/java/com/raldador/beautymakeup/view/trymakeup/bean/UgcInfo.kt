/*
 * Plain holder for one UGC entry; every field is a string that starts out empty.
 */
package com.raldador.beautymakeup.view.trymakeup.bean

/**
 * UGC分类信息
 * */
class UgcInfo{
    var id = ""
    var kind = ""
    var name = ""
    var image = ""
    var cover = ""
}
