/*
 * Callback for a click on an item at a position, given together with an ImageView.
 */
package com.raldador.beautymakeup.view.home

import android.view.View
import android.widget.ImageView

interface OnItemClick {
    fun onItemClick(view: View, postion: Int, v: ImageView)
}
