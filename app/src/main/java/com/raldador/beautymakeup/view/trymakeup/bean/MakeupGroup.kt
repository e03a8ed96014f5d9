package com.raldador.beautymakeup.view.trymakeup.bean

/**
 * 妆容分组类
 * */
class MakeupGroup{
    // 选中的妆容类型数据
    var map = HashMap<EffectType,SelDrawInfo>()
}
