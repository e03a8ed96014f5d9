package com.raldador.beautymakeup.view.trymakeup.bean

/**
 * 美妆选项：类型和显示名
 * */
class BeautyOptionsItem(var type: EffectType, var name: String)
