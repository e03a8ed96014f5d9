/*
 * Backs an adapter view of photos where tapping a photo toggles its isSelected flag, up to
 * mMaxCount selections. Selection state lives on the PhotoUpImageItem objects themselves, while
 * mSelectCount tracks how many are selected through taps. Each toggle rebinds all rows, so the
 * stroke overlay follows isSelected.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.raldador.beautymakeup.databinding.ItemPhotoAlbumBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.ToastUtil
import com.raldador.beautymakeup.view.my.bean.PhotoUpImageItem

class PhotoAlbumAdapter(private val mContext:Context) : BaseAdapter() {
    private var mList: List<PhotoUpImageItem> = ArrayList()
    private var mSelectCount=0
    /**
     * Default cap is one photo; setSelectMaxCount changes it without rebinding.
     */
    private var mMaxCount=1
    fun setData(list: List<PhotoUpImageItem>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mList.size
    }
    fun setSelectMaxCount(maxCount: Int) {
        mMaxCount=maxCount
    }
    /**
     * Returns every item, selected or not; callers pick out the chosen ones by isSelected.
     */
    fun getSelectData(): List<PhotoUpImageItem> {
        return mList
    }

    override fun getItem(i: Int): Any {
        return mList[i].imagePath
    }

    override fun getItemId(i: Int)=i.toLong()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var binding: ItemPhotoAlbumBinding =
            ItemPhotoAlbumBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        GlideUtils.setImages(mContext, mList[i].imagePath, binding.ivPhoto)
        if(mList[i].isSelected){
            binding.tvStroke.visibility=View.VISIBLE
        }else{
            binding.tvStroke.visibility=View.GONE
        }
        binding.ivPhoto.setOnClickListener {
            if(mList[i].isSelected){
                mList[i].isSelected=false
                mSelectCount--
            }else{
                // At the cap, the tap is refused with a toast. With a cap of 2 and two photos
                // selected, a third photo stays unselected and the count stays at 2.
                if(mSelectCount==mMaxCount){
                    ToastUtil.showShortToast("超过最大选择数量")
                }else{
                    mList[i].isSelected=true
                    mSelectCount++
                }
            }
            notifyDataSetChanged()
        }
        return binding.root
    }
}
