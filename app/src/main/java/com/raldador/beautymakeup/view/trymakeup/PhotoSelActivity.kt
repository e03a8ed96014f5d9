/*
 * Lets the user page through a captured photo plus generated sample images, choose which of the
 * extras to publish, and optionally pick a UGC item that puts a watermark on the captured photo
 * before PublishActivity starts. The Intent's file path and TestDataGenerator output fill the
 * activity's lists, which four inner adapters read directly. Selection lives in plain fields
 * (selPhotos, selTypeId, selUgcId), and click handlers change a field and then refresh the
 * adapters that show it. initData must fill the lists before any adapter is attached, because the
 * item counts come straight from those lists.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.base.BmAppManager
import com.raldador.beautymakeup.databinding.ActivityPhotoSelBinding
import com.raldador.beautymakeup.databinding.ItemIndexBinding
import com.raldador.beautymakeup.databinding.ItemPhotoBinding
import com.raldador.beautymakeup.databinding.ItemTypeTextviewBinding
import com.raldador.beautymakeup.databinding.ItemUgcBinding
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.utils.BitmapUtils
import com.raldador.beautymakeup.utils.FileUtils
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.trymakeup.bean.UgcInfo
import com.raldador.beautymakeup.view.trymakeup.bean.UgcType
import java.io.File
import kotlin.jvm.JvmStatic

class PhotoSelActivity : BaseActivity<ActivityPhotoSelBinding>(), ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Page list for the ViewPager and the index strip; index 0 is the captured photo whenever a
     * file path was passed.
     */
    var photos: ArrayList<String> = ArrayList()
    /**
     * Extra images chosen for publishing; it never holds photos[0], which onClick adds separately
     * at the front.
     */
    var selPhotos: ArrayList<String> = ArrayList()
    var ugcTypes: ArrayList<UgcType> = ArrayList()
    var ugcs: ArrayList<UgcInfo> = ArrayList()

    /**
     * "0" matches the id that initTestData gives the first type, whose items also fill ugcs at
     * start, so the first tab shows as selected.
     */
    var selTypeId: String = "0"
    /**
     * An empty string means no UGC is chosen; a non-empty id shows the watermark overlay on page 0
     * and triggers watermarking on confirm.
     */
    var selUgcId: String = ""
    /**
     * Assigned in initData before any UGC click can reach notifyDataSetChanged on it.
     */
    lateinit var photoAdapter: PhotoAdapter
    var filePath:String? = ""

    companion object{
        @JvmStatic
        fun start(context: Context, filePath:String) {
            // The "file_path" key must match the one read in initData.
            val intent = Intent(context, PhotoSelActivity::class.java)
                .putExtra("file_path", filePath)
            context.startActivity(intent)
        }
    }
    /**
     * Data is built first so that the adapters attached below see full lists on their first
     * layout.
     */
    override fun initData() {

        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        setStatusBarTextColor(false)
        filePath = intent.getStringExtra("file_path")

        initTestData()
        photoAdapter = PhotoAdapter()
        binding.vpPhoto.adapter = photoAdapter
        binding.vpPhoto.addOnPageChangeListener(this)

        binding.rvIndex.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvType.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUgc.layoutManager =  LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvIndex.adapter = IndexAdapter()
        binding.rvType.adapter = TypeAdapter()
        binding.rvUgc.adapter = UgcAdapter()
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_cancel -> {
                DialogHint(this)
                    .setMessage("确定退出编辑吗？")
                    .setOnConfirmListener(DialogHint.OnConfirmListener {
                        finish()
                        // The current CameraActivity is passed to finishActivity before a fresh
                        // one is started, so after this dialog the user starts again from a new
                        // camera screen.
                        BmAppManager.finishActivity(CameraActivity::class.java)
                        CameraActivity.start(this@PhotoSelActivity)
                    })
                    .show()
            }

            // Example: photos [p, a, b, c] with a deselected gives selPhotos [b, c], so
            // PublishActivity gets [p or its watermarked copy, b, c].
            R.id.tv_confirm -> {
                // With a UGC selected, the first photo is saved again with a watermark
                var published = filePath
                if (selUgcId.isNotEmpty()){
                    // When filePath is null the watermark step is skipped.
                    filePath?.run {
                        val bitmap = BitmapUtils.createWatermarkBitmap(filePath!!, R.drawable.test_3)
                        // The new watermarked copy is what gets published; filePath keeps the
                        // captured photo, so confirming again marks that photo afresh.
                        published = FileUtils.getOutputMediaFile().absolutePath
                        BitmapUtils.saveToSDCard(File(published!!), bitmap)
                    }
                }
                // Adding at index 0 of a copy keeps the captured (or watermarked) image first in
                // the list sent to PublishActivity, and selPhotos as the user left it.
                PublishActivity.start(this, ArrayList(selPhotos).apply { add(0, published!!) })
            }
        }
    }

    fun initTestData(){
        // A null path adds nothing, so page 0 is then a random image URL.
        filePath?.run {
            photos.add(filePath!!)
        }
        photos.add(TestDataGenerator.getRandomImageUrl())
        photos.add(TestDataGenerator.getRandomImageUrl())
        photos.add(TestDataGenerator.getRandomImageUrl());
        selPhotos.addAll(photos)
        // Example: photos [p, u1, u2, u3] gives selPhotos [u1, u2, u3], so every extra starts out
        // selected and the captured photo is kept out.
        selPhotos.removeAt(0)
        // Both ranges are inclusive, giving 7 types of 7 items each, with item ids "0" to "6"
        // repeated in every type.
        for (i in 0..6){
            val type = UgcType()
            type.id = i.toString()
            type.name = TestDataGenerator.getRandomTopic()
            for (j in 0..6){
                val ugc = UgcInfo()
                ugc.id = j.toString()
                ugc.name = TestDataGenerator.getRandomName()
                ugc.image = TestDataGenerator.getRandomImageUrl()
                type.ugcs.add(ugc)
            }
            ugcTypes.add(type)
        }
        // Items are copied into the separate ugcs list, which the type click later clears and
        // refills in place.
        ugcs.addAll(ugcTypes[0].ugcs)
    }

    inner class PhotoAdapter : PagerAdapter(){
        override fun getCount(): Int {
            return photos.size
        }

        override fun isViewFromObject(view: View, result: Any): Boolean {
            return view == result
        }

        /**
         * Each page is built fresh from the current photos, selPhotos and selUgcId, which is why
         * the changes elsewhere take effect through notifyDataSetChanged.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val binding = ItemPhotoBinding.inflate(LayoutInflater.from(container.context), container, false)
            container.addView(binding.root)
            GlideUtils.setImageFillet(this@PhotoSelActivity, 10, photos[position], binding.ivPhoto)

            val path = photos[position]
            // Page 0 has no select toggle; it only shows or hides the watermark overlay depending
            // on whether a UGC is chosen.
            if (position == 0){
                binding.ivSel.visibility = View.GONE
                if (selUgcId.isEmpty()){
                    binding.ivWater.visibility = View.GONE
                }else{
                    binding.ivWater.visibility = View.VISIBLE
                }
            }else{
                binding.ivSel.visibility = View.VISIBLE
                if (selPhotos.contains(path))
                    binding.ivSel.setImageResource(R.drawable.icon_sel_s)
                else
                    binding.ivSel.setImageResource(R.drawable.icon_sel_n)
            }

            // The listener captures this page's position and path, so toggling adds or removes
            // that exact string in selPhotos.
            binding.ivSel.setOnClickListener {
                if (position != 0) {
                    if (selPhotos.contains(path)) {
                        selPhotos.remove(path);
                        binding.ivSel.setImageResource(R.drawable.icon_sel_n);
                    } else {
                        selPhotos.add(path);
                        binding.ivSel.setImageResource(R.drawable.icon_sel_s);
                    }
                }
            }
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, result: Any) {
            container.removeView(result as View?)
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, so the watermark overlay
         * follows UGC clicks; without it, existing pages would keep their old state.
         */
        override fun getItemPosition(result: Any): Int {
            return POSITION_NONE
        }
    }

    inner class IndexAdapter : RecyclerView.Adapter<IndexAdapter.IndexViewHolder?>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
            val binding = ItemIndexBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return IndexViewHolder(binding)
        }

        override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
            // The highlighted number tracks the ViewPager's current page, and onPageSelected
            // rebinds the whole strip to move it.
            if (binding.vpPhoto.currentItem == position){
                holder.binding.root.isSelected = true
            }else{
                holder.binding.root.isSelected = false
            }
            // Positions are shown counting from one, so page 0 is labelled "1".
            holder.binding.tvIndex.text = (position+1).toString()
        }

        override fun getItemCount(): Int {
            return photos.size
        }

        inner class IndexViewHolder(val binding: ItemIndexBinding) : RecyclerView.ViewHolder(binding.root)
    }

    inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.TypeViewHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            val binding = ItemTypeTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TypeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val type = ugcTypes[position];
            // The check runs later on the view's queue and reads selTypeId at that moment, not at
            // bind time.
            holder.binding.root.post {
                if (selTypeId.equals(type.id))
                    holder.binding.root.isSelected = true
                else
                    holder.binding.root.isSelected = false
            }

            holder.binding.root.text = type.name

            // The type is switched by refilling the shared ugcs list in place and then refreshing
            // both lists; selUgcId is left as it is.
            holder.binding.root.setOnClickListener {
                selTypeId = type.id
                ugcs.clear()
                ugcs.addAll(type.ugcs);
                binding.rvUgc.adapter?.notifyDataSetChanged()
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return ugcTypes.size
        }

        inner class TypeViewHolder(val binding: ItemTypeTextviewBinding) : RecyclerView.ViewHolder(binding.root)
    }

    inner class UgcAdapter : RecyclerView.Adapter<UgcAdapter.UgcViewHolder?>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UgcViewHolder {
            val binding = ItemUgcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UgcViewHolder(binding)
        }

        override fun onBindViewHolder(holder: UgcViewHolder, position: Int) {

            val info = ugcs[position];
            // Ids repeat across types, so a chosen id such as "2" shows as selected in every
            // type's list.
            holder.binding.ivSel.post {
                if (selUgcId.equals(info.id))
                    holder.binding.ivSel.visibility = View.VISIBLE
                else
                    holder.binding.ivSel.visibility = View.GONE
            }
            holder.binding.tvName.text = info.name
            GlideUtils.setImages(this@PhotoSelActivity, info.image, holder.binding.ivCover)
            holder.binding.root.setOnClickListener {
                // Clicking the chosen item again clears the choice; clicking another one replaces
                // it.
                if (selUgcId.equals(info.id)){
                    selUgcId = ""
                }else{
                    selUgcId = info.id
                }
                // Pages are rebuilt so that page 0's watermark overlay appears or disappears at
                // once.
                photoAdapter.notifyDataSetChanged()
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return ugcs.size
        }

        inner class UgcViewHolder(val binding: ItemUgcBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Required by OnPageChangeListener; only page selection matters here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The whole index strip is rebound so that the old highlight is cleared and the new page is
     * marked.
     */
    override fun onPageSelected(position: Int) {
        binding.rvIndex.adapter?.notifyDataSetChanged()
    }

    /**
     * Required by OnPageChangeListener and left empty.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }
}
