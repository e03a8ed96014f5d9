/*
 * Lists topics, each row showing a name, a cover image and a view count, and opens TopicActivity
 * for the tapped topic. setData swaps in the caller's list and addData appends to whichever list
 * is held. Both are followed by a full rebind.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.databinding.ItemGambitBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.my.activity.TopicActivity

class TopicAdapter(val mContext:Context):RecyclerView.Adapter<TopicAdapter.TopicHolder>() {
     /**
      * After setData this is the caller's own list, so addData also grows that list.
      */
     private var mList=ArrayList<TopicInfo>()
    fun setData(list:ArrayList<TopicInfo>){
        mList=list
        notifyDataSetChanged()
    }
    fun addData(list:ArrayList<TopicInfo>){
        mList.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder {
        var binding=ItemGambitBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return TopicHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicHolder, position: Int) {
        // info is captured on each bind, so a click on slayout opens the topic bound to this row
        // at that time.
        var info=mList[position]
        // The view count is drawn from TestDataGenerator on every bind. The same row can show a new
        // value after it scrolls away and back.
        holder.mBinding.tvCollectTag.setText(info.name)
        holder.mBinding.tvBrowse.setText("${TestDataGenerator.getRandomNum()}万浏览")
        GlideUtils.setImages(mContext,info.image,holder.mBinding.ivCover)
        holder.mBinding.slayout.setOnClickListener {
            TopicActivity.start(mContext,info)
        }
    }

    /**
     * Count follows mList directly; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mList.size
    }
    inner class TopicHolder( val mBinding: ItemGambitBinding) :
        RecyclerView.ViewHolder(mBinding.getRoot())

}
