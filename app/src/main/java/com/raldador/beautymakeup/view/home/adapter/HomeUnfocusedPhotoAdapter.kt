/*
 * Fills the 3-column image grid inside each recommended-user card. Each cell loads article_image
 * into ivCover and shows like_num, which is shortened to whole units of ten thousand with the 万
 * suffix once it passes 9999.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemHomeUnfocusedPhotoBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.bean.UserRecommentInfo

class HomeUnfocusedPhotoAdapter(private val mContext:Context,private val mList:List<UserRecommentInfo.ArticleImage>) :
    RecyclerView.Adapter<HomeUnfocusedPhotoAdapter.HomeUnfocusedPhotoHolder>() {

    inner class HomeUnfocusedPhotoHolder(var mBinding:ItemHomeUnfocusedPhotoBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeUnfocusedPhotoHolder {
        val binding = ItemHomeUnfocusedPhotoBinding.inflate(
            LayoutInflater.from(mContext),
            parent,false)
        return HomeUnfocusedPhotoHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeUnfocusedPhotoHolder, position: Int) {
        GlideUtils.setImages(mContext,mList[position].article_image,holder.mBinding.ivCover)
        // like_num must be non-null and must parse as an Int: a null value throws at !!, and
        // non-numeric text throws a NumberFormatException. Integer division truncates, so 12345
        // shows as 1万, while 9999 is shown unchanged.
        if (mList[position].like_num!!.toInt() >9999){
            holder.mBinding.tvLikeNum.text= "${(mList[position].like_num!!.toInt())/10000}万"
        }else{
            holder.mBinding.tvLikeNum.text= mList[position].like_num
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
