/*
 * Holds one goods entry's id, cover and name strings.
 */
package com.raldador.beautymakeup.view.home.bean

data class GoodsInfo(var id: String, var cover: String, var name: String)
