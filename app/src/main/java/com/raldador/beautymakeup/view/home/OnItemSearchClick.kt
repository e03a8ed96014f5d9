/*
 * Callback for a click on a search item, passing its word.
 */
package com.raldador.beautymakeup.view.home

import android.view.View

interface OnItemSearchClick {
    fun onItemClick(view: View, word: String)
}
