/*
 * Lets the user pick images from the device albums and hands them back to the caller, either as a
 * list of paths or as one cropped image. loadPhotoData fills the grid with the images of every
 * bucket through PhotoUpAlbumHelper, and tapping the title opens PopPhotoAlbum to narrow the grid
 * to one bucket. chooseComplete then returns the selected paths under "list", or sends the first
 * selected path to ClipImageActivity and passes its result Uri back. The "for_cat" extra picks the
 * mode and defaults to cropping.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityPhotoAlbumBinding
import com.raldador.beautymakeup.dialog.PopPhotoAlbum
import com.raldador.beautymakeup.utils.PhotoUpAlbumHelper
import com.raldador.beautymakeup.view.my.adapter.PhotoAlbumAdapter
import com.raldador.beautymakeup.view.my.bean.PhotoUpImageBucket
import com.raldador.beautymakeup.view.my.bean.PhotoUpImageItem

class PhotoAlbumActivity : BaseActivity<ActivityPhotoAlbumBinding>(), View.OnClickListener {


    /**
     * The selection limit handed to the adapter, from "maxSelectCount", default 1.
     */
    private var mMaxSelectCount = 1
    private lateinit var mAdapter: PhotoAlbumAdapter
    /**
     * Empty until the helper callback runs, so a popup opened before then lists no buckets.
     */
    private var mList: List<PhotoUpImageBucket> = emptyList()
    private var mUrl:String? = null

    private var forCut = true

    override fun initData() {
        mMaxSelectCount = intent.getIntExtra("maxSelectCount", 1)
        forCut = intent.getBooleanExtra("for_cat", true)
        binding.ivClose.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        loadPhotoData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close ->finish()
            R.id.tv_title ->{
                // The popup gets mList as it is at click time.
                val window = PopPhotoAlbum(this, mList) {imageBucket ->
                    mAdapter.setData(imageBucket.getImageList());
                    binding.tvTitle.text = imageBucket.bucketName
                }
                window.showAsDropDown(binding.tvTitle)
            }
            R.id.tv_confirm ->{
                chooseComplete()
            }
        }
    }

    /**
     * @Description 选择完成
     */
    fun chooseComplete(){
        // Paths are collected in adapter order; with nothing selected, an empty list is still
        // returned with RESULT_OK.
        if (!forCut){
            val list = arrayListOf<String>()
            mAdapter.getSelectData().forEach {
                if (it.isSelected){
                    list.add(it.imagePath)
                }
            }
            val intent = Intent()
            intent.putStringArrayListExtra("list", list)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            // Cropping uses only the first selected image, which is passed to ClipImageActivity as
            // "uri". With none selected there is nothing to crop, and the album stays open.
            mUrl = null
            for (item in mAdapter.getSelectData()) {
                if (item.isSelected){
                    mUrl = item.imagePath
                    break
                }
            }
            if (mUrl == null) return
            val intent = Intent(this, ClipImageActivity::class.java)
            intent.putExtra("uri", mUrl)
            requestDataLauncher.launch(intent)
        }
    }

    /**
     * Creates mAdapter, so this must run before any click reaches code that uses it.
     */
    private fun loadPhotoData() {
        mAdapter = PhotoAlbumAdapter(this)
        val grid = binding.gvAlbum
        grid.adapter = mAdapter

        val photoUpAlbumHelper = PhotoUpAlbumHelper.getHelper();
        photoUpAlbumHelper.init(this);
        // Flattens every bucket into one grid: buckets of 3 and 5 images give 8 cells.
        photoUpAlbumHelper.setGetAlbumList {
            mList = it
            val list = arrayListOf<PhotoUpImageItem>()
            for (imageBucket in it) {
                list.addAll(imageBucket.getImageList())
            }
            mAdapter.setData(list);
            mAdapter.setSelectMaxCount(mMaxSelectCount);
        }
        photoUpAlbumHelper.execute(false)
    }

    /**
     * Declared as a property, so it is registered while the activity is being constructed, before
     * it starts, as the Activity Result API requires.
     */
    private val requestDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){result ->
        if (result.resultCode == RESULT_OK){
            val intent = Intent()
            intent.data = result.data?.data
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
