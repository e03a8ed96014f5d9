/*
 * Binds ArticleInfo entries to ItemArticleBinding cards, loading both images through GlideUtils.
 * Clicks on a card are forwarded to the OnItemClick and OnLongItemClick set by the screen,
 * together with the adapter position. The list is held by reference, so the caller owns it and
 * must notify the adapter after changing it.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemArticleBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.OnLongItemClick
import com.raldador.beautymakeup.view.home.bean.ArticleInfo

/**
 * 笔记卡片列表: cover, title, author and like count of each note.
 */
class FindOutAdapter(val mContext: Context) : RecyclerView.Adapter<FindOutAdapter.FindOutHolder>() {
    /**
     * Starts empty, so the adapter shows nothing until setData.
     */
    private var mList: ArrayList<ArticleInfo> = ArrayList()
    private var mItemClick: OnItemClick? = null
    private var mLongItemClick: OnLongItemClick? = null

    /**
     * Keeps the caller's list, so its later changes show after the caller's notify calls.
     */
    fun setData(list: ArrayList<ArticleInfo>) {
        mList = list
        // The whole list is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setItemClick(itemClick: OnItemClick) {
        mItemClick = itemClick
    }

    fun setLongItemClick(longItemClick: OnLongItemClick) {
        mLongItemClick = longItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindOutHolder {
        // Inflates with the adapter's context, attaching to the parent only during layout.
        return FindOutHolder(ItemArticleBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: FindOutHolder, position: Int) {
        val info = mList[position]
        GlideUtils.setImages(mContext, info.image, holder.mBinding.ivCover)
        GlideUtils.setImageCircle(mContext, info.user_cover, holder.mBinding.ivUserCover)
        holder.mBinding.tvTitle.text = info.title
        holder.mBinding.tvName.text = info.user_name
        // The count is shown as plain text.
        holder.mBinding.tvLikeNum.text = info.like_num.toString()
        // The liked state is shown through the count view's selected state.
        holder.mBinding.tvLikeNum.isSelected = info.is_like
        // The cover goes along: it is the shared element, and its size gives the detail image's ratio.
        holder.itemView.setOnClickListener {
            // The position is the one captured when this holder was last bound.
            mItemClick?.onItemClick(holder.itemView, position, holder.mBinding.ivCover)
        }
        holder.itemView.setOnLongClickListener {
            mLongItemClick?.onLongItemClick(holder.itemView, position)
            // The long press counts as handled only when a listener is set, so otherwise it passes
            // on.
            mLongItemClick != null
        }
    }

    override fun getItemCount(): Int {
        // Follows the caller's list, so it changes as soon as the caller changes that list.
        return mList.size
    }

    class FindOutHolder(val mBinding: ItemArticleBinding) : RecyclerView.ViewHolder(mBinding.root)
}
