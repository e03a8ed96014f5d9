/*
 * Shows a list of GoodsInfo as rows, each with the item's name and its cover image loaded through
 * GlideUtils with rounded corners. setData replaces the whole list and redraws every row.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.databinding.ItemFindDetailBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.bean.GoodsInfo

class FindAdapter(val mContext: Context) : RecyclerView.Adapter<FindAdapter.FindHolder>() {
    private var mList: List<GoodsInfo> = ArrayList()
    fun setData(list: List<GoodsInfo>) {
        // Keeps a reference to the caller's list, not a copy. Later changes to that list show only
        // after another notify, and removing items before that can make binding go out of range.
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindHolder {
        val binding: ItemFindDetailBinding =
            ItemFindDetailBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return FindHolder(binding)
    }

    override fun onBindViewHolder(holder: FindHolder, position: Int) {
        val info = mList[position]
        holder.mBinding.tvName.text = info.name
        // The cover is loaded into iv with the mContext given to the constructor.
        GlideUtils.setImageFillet(mContext, 5, info.cover, holder.mBinding.iv)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class FindHolder(val mBinding: ItemFindDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
