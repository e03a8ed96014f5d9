/*
 * Lists search strings as clickable text rows. setData swaps in a new list and redraws every row.
 * setOnItemClick registers one OnItemSearchClick, which receives the clicked row's view and its
 * text.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemSearchXBinding
import com.raldador.beautymakeup.view.home.OnItemSearchClick

import java.util.ArrayList

class SearchAdapter(val mContext: Context): RecyclerView.Adapter<SearchAdapter.FindHolder>() {

    class FindHolder(val mBinding: ItemSearchXBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Holds the reference passed to setData, not a copy.
     */
    private var mList: List<String> = ArrayList()

    fun setData(list: List<String>) {
        mList = list
        notifyDataSetChanged()
    }

    fun setOnItemClick(itemClick: OnItemSearchClick) {
        this.mItemClick = itemClick
    }

    /**
     * Stays null until setOnItemClick is called, and taps before that do nothing.
     */
    private var mItemClick: OnItemSearchClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindHolder {
        return FindHolder(ItemSearchXBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: FindHolder, position: Int) {
        holder.mBinding.tv.text = mList[position]
        holder.itemView.setOnClickListener {
            // Reads mList when the tap happens, using the position captured when this row was
            // bound.
            mItemClick?.onItemClick(holder.itemView,mList[position])
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
