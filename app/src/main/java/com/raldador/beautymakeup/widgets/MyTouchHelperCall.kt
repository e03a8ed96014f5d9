/*
 * Connects ItemTouchHelper drag and swipe gestures to the photo adapter. getMovementFlags picks
 * the allowed directions from the layout manager, and onMove and onSwiped pass adapter positions
 * to itemMove and itemDelete. The item is scaled to 1.2 while it is selected and back to 1 in
 * clearView, which then rebinds the whole list.
 */
package com.raldador.beautymakeup.widgets

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raldador.beautymakeup.view.trymakeup.PublishActivity

class MyTouchHelperCall(val adapter: PublishActivity.PhotoAdapter) : ItemTouchHelper.Callback() {

    //获取flags，根据布局类型决定拖拽和滑动方向
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        var swipeFlags = 0
        val lm = recyclerView.layoutManager

        // Grid layouts get drag in all four directions and no swipe; a plain linear list gets
        // vertical drag plus horizontal swipe, and any other layout manager gets neither.
        if (lm is GridLayoutManager || lm is StaggeredGridLayoutManager) {

            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END

        } else if (lm is LinearLayoutManager) {
            //linearlayout
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN

            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        }

        return makeMovementFlags(dragFlags, swipeFlags)
    }

    //on move 拖动的时候触发 ， 返回true
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {


        val adapterPosition = viewHolder.adapterPosition
        val targetPosition = target.adapterPosition
        adapter.itemMove(adapterPosition, targetPosition)
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the drag
        // from the new position.
        return true
    }

    //on swipe滑动
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        val position = viewHolder.adapterPosition
        // The swipe directions allowed above lead here, so swiping an item left or right deletes
        // it.
        adapter.itemDelete(position)


    }

    //selected改变  准备拖拽  准备滑动  /拖拽的状态和viewholer的状态
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        //非空闲状态（拖拽或滑动）时放大

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            // Runs for both drag and swipe starts; clearView undoes the scale when the gesture
            // ends.
            val animator = ViewCompat.animate(viewHolder.itemView)
            animator.setDuration(200)
            animator.scaleX(1.2f).scaleY(1.2f).start()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }


    //clearview
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        ViewCompat.animate(viewHolder.itemView).setDuration(200).scaleX(1f).scaleY(1f).start()
        // Rebinds every item once the drag or swipe ends.
        adapter.notifyDataSetChanged()

        super.clearView(recyclerView, viewHolder)
    }
}
