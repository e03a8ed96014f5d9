/*
 * Renders a list of text tabs where one index, mPosition, is drawn black with its indicator
 * visible and the rest are grey with the indicator hidden. A tap updates mPosition, styles the
 * tapped row at once, reports the index to the listener, then rebinds every row so the old
 * selection reverts. setTab moves the selection from outside without calling the listener.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemMyTabBinding

class MyTabAdapter(
    private val mContext: Context,
    private val mList: List<String>?,
    private val mOnItemClickListener: OnItemClickListener?
) :
    RecyclerView.Adapter<MyTabAdapter.MyTabHolder>() {
    /**
     * Selected index, starting at the first tab; setTab stores any value without checking it
     * against the list size.
     */
    private var mPosition = 0
    fun setTab(pos: Int) {
        mPosition = pos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTabHolder {
        val binding: ItemMyTabBinding =
            ItemMyTabBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MyTabHolder(binding)
    }

    override fun onBindViewHolder(holder: MyTabHolder, position: Int) {
        val tvTabName: TextView = holder.mBinding.tvTabName
        // mList is non-null here, because getItemCount returns 0 for a null list and then no row
        // is bound.
        tvTabName.setText(mList!![position])
        if (mPosition == position) {
            holder.mBinding.tvTabName.setTextColor(Color.parseColor("#000000"))
            holder.mBinding.viewTabIndicator.setVisibility(View.VISIBLE)
        } else {
            holder.mBinding.tvTabName.setTextColor(Color.parseColor("#B4B4B4"))
            holder.mBinding.viewTabIndicator.setVisibility(View.INVISIBLE)
        }
        // position is captured at bind time, and each tap ends in notifyDataSetChanged, which
        // rebinds every row and refreshes the captured values.
        holder.itemView.setOnClickListener {
            mPosition = position
            holder.mBinding.tvTabName.setTextColor(Color.parseColor("#000000"))
            holder.mBinding.viewTabIndicator.setVisibility(View.VISIBLE)
            mOnItemClickListener?.onItemClick(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    inner class MyTabHolder(var mBinding: ItemMyTabBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
