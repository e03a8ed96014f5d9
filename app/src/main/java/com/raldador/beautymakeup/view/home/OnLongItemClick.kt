/*
 * Callback for a long click on an item, passing its position.
 */
package com.raldador.beautymakeup.view.home

import android.view.View

interface OnLongItemClick {
    fun onLongItemClick(view: View, postion: Int)
}
