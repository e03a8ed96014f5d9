package com.raldador.beautymakeup.view.trymakeup.bean

/**
 * 素材下载状态
 * */
enum class StickerState {
    NOT_LOADED,  // 未下载
    LOADING,     // 下载中
    LOADED       // 已下载
}
