/*
 * Shows the user's published articles below a single draft row in one RecyclerView. Position 0 is
 * the draft summary, and positions 1 onward map to mList[position - 1]. getItemViewType picks the
 * holder type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it.
 * setData and setDraftCount each trigger a full rebind. Deleting an article sends a request,
 * removes the article from mList and shifts the rows below it.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemMyArticleBinding
import com.raldador.beautymakeup.databinding.ItemMyDraftBinding
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.DeleteArticleRequest
import com.raldador.beautymakeup.view.my.activity.DraftActivity

class MyPublishAdapter(val mContext:Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * After setData this is the caller's own list object, so the remove in the delete handler also
     * changes the caller's list.
     */
    var mList: ArrayList<ArticleInfo> = ArrayList()
    /**
     * Draft count shown in the header row; only setDraftCount changes it, and each change rebinds
     * every row.
     */
    var count=0
    private var mItemClick: OnItemClick? = null
    fun setData(list: ArrayList<ArticleInfo>) {
        mList = list
        notifyDataSetChanged()
    }
    fun setDraftCount(num:Int) {
        count=num
        notifyDataSetChanged()
    }
    fun setOnItemClick(itemClick: OnItemClick) {
        mItemClick = itemClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is an article row; any other type, which getItemViewType returns only for
        // position 0, gets the draft header.
        if (viewType == 1) {
            var binding: ItemMyArticleBinding =
                ItemMyArticleBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return MyPublishHolder(binding)
        } else {
            var binding: ItemMyDraftBinding =
                ItemMyDraftBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return MyDraftHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyPublishHolder) {
            // The index is offset by one because the header takes adapter position 0, so with
            // three articles position 3 reads mList[2].
            var info=mList[position-1]
            GlideUtils.setImages(mContext, mList[position-1].image, holder.mBinding.ivCover)
            holder.mBinding.tvTitle.setText(mList[position-1].title)
            //item点击
            holder.itemView.setOnClickListener {
                //跳转文章详情
                FindOutDetailActivity.start(mContext,info)
            }
            holder.mBinding.tvDelete.setOnClickListener {
                DialogHint(mContext).setMessage("确定删除吗？").setOnConfirmListener {
                    // The request is sent with no callback, and the row is removed locally
                    // straight away without waiting for a result.
                    RequestManager.sendRequest(DeleteArticleRequest(info.id), null, false, null)
                    mList.remove(info)
                    // position counts the header. With three articles, deleting position 2 leaves
                    // two, so the range below covers 2 + 1 - 2 = 1 row, the new last article.
                    notifyItemRemoved(position)
                    // The listeners capture position at bind time, so the rows after it are rebound.
                    notifyItemRangeChanged(position, mList.size + 1 - position)
                }.show()
            }
        }
        if (holder is MyDraftHolder) {
            holder.mBinding.tvUnreleasedNum.setText("有"+count+"篇笔记待发布")
            holder.itemView.setOnClickListener {
                DraftActivity.start(mContext)
            }
        }
    }

    override fun getItemCount(): Int {
        //+1是因为添加一项Item进行隔离
        return mList.size + 1
    }
    /**
     * Only position 0 is type 0, matching the single extra row that getItemCount adds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }
    class MyPublishHolder(val mBinding: ItemMyArticleBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())
    class MyDraftHolder(val mBinding: ItemMyDraftBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())
}
