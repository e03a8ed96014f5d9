/*
 * Shows saved article drafts as a list of cover images and titles. Tapping a row opens that draft
 * in PublishActivity, and a confirmed delete removes it from the database and from the list.
 * setData keeps the caller's ArrayList itself and addData appends to it, and both redraw the whole
 * list. A delete captures the ArticleInfo bound to the row and removes it through draftDao inside
 * DatabaseHelper's onOption. The draft leaves mList only in onGetResult, so the row stays visible
 * until the database step reports back.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.databinding.ItemMyArticleBinding
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.trymakeup.PublishActivity

class DraftAdapter(val mContext: Context) : RecyclerView.Adapter<DraftAdapter.MyDraftHolder>() {
    var mList: ArrayList<ArticleInfo> = ArrayList()
    var count = 0

    fun setData(list: ArrayList<ArticleInfo>) {
        // The caller's list object is kept rather than copied, so a later addData appends into
        // that same list.
        mList = list
        notifyDataSetChanged()
    }

    fun addData(list: ArrayList<ArticleInfo>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    private var mItemClick: OnItemClick? = null

    fun setOnItemClick(itemClick: OnItemClick) {
        mItemClick = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDraftHolder {
        val binding = ItemMyArticleBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MyDraftHolder(binding)
    }

    override fun onBindViewHolder(holder: MyDraftHolder, position: Int) {
        // Captured once so both click handlers act on the draft this row showed when it was bound.
        val info = mList.get(position)
        GlideUtils.setImages(mContext, mList.get(position).image, holder.mBinding.ivCover)
        holder.mBinding.tvTitle.text = mList.get(position).title
        holder.itemView.setOnClickListener {
            PublishActivity.start(mContext, info)
        }
        holder.mBinding.tvDelete.setOnClickListener {
            DialogHint(mContext).setMessage("确定删除吗？").setOnConfirmListener {
                //移除数据
                DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
                    override fun onOption(appDatabase: AppDatabase): Any? {
                        appDatabase.draftDao().delete(info)
                        return null
                    }
                    override fun onGetResult(result: Any?) {
                        // the bound position may be stale after earlier removals
                        val index = mList.indexOf(info)
                        if (index >= 0) {
                            mList.removeAt(index)
                            notifyItemRemoved(index)
                        }
                    }
                })
            }.show()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class MyDraftHolder(val mBinding: ItemMyArticleBinding) : RecyclerView.ViewHolder(mBinding.root)
}
