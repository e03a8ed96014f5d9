/*
 * Adapter base declaring hooks to move an item between positions and to delete one at a position.
 */
package com.raldador.beautymakeup.widgets

import androidx.recyclerview.widget.RecyclerView

abstract class MyRvAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
    abstract fun itemMove(startPosition: Int, endPosition: Int)

    abstract fun itemDelete(adapterPosition: Int)

}
