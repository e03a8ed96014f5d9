/*
 * A fragment that walks the user through picking a makeup brand, then a goods item, then a color
 * and finally a shade ("draw"). Each choice is recorded in selDrawInfo, and the result is reported
 * through listener. initData loads brands for makeupType and preselects the first, which runs
 * getGoods. A goods tap runs getColors, which slides in the color panel via showColor. A color tap
 * runs loadDraws, which selects the first shade and calls callSel. Database callbacks refill the
 * shared lists (brands, goodss, colors, draws) that the inner adapters read, and makeupType must
 * be set, as setEffectType does, before initData runs.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.DatabaseHelper.OnDatabaseOptionListener
import com.raldador.beautymakeup.database.bean.MakeupBrand
import com.raldador.beautymakeup.database.bean.MakeupColor
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupGoods
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.FragmentTryMakeupGoodsBinding
import com.raldador.beautymakeup.databinding.ItemDrawColorBinding
import com.raldador.beautymakeup.databinding.ItemDrawTypeBinding
import com.raldador.beautymakeup.databinding.ItemMakeupGoodsBinding
import com.raldador.beautymakeup.dialog.MakeupGoodsFilterPopup
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType
import com.raldador.beautymakeup.view.trymakeup.bean.SelDrawInfo

import java.io.File
import java.util.ArrayList

/**
 * Acts as the click handler for its own header buttons and as the result receiver for
 * MakeupGoodsFilterPopup.
 */
class TryMakeupGoodsFragment : BaseFragment<FragmentTryMakeupGoodsBinding>(),View.OnClickListener,MakeupGoodsFilterPopup.OnItemSelectedListener{

    /**
     * Every database query here uses its id, and its type code picks the search columns in
     * searchGoods and decides whether the filter popup opens.
     */
    var makeupType: MakeupType? = null // 美妆类型
    // 品牌列表
    var brands = arrayListOf<MakeupBrand>()

    /**
     * Holds the ids of the current brand, goods, color and shade. Adapters compare item ids with
     * it to mark the selected row, and the same object is handed to listener. setEffectType can
     * replace it, so an earlier selection is shown again.
     */
    var selDrawInfo: SelDrawInfo = SelDrawInfo()
    /**
     * Object references of the current picks, assigned on tap; selGoods fills the color panel
     * header and drives getColors, and selColor drives loadDraws.
     */
    var selBrand: MakeupBrand? = null
    var selColor: MakeupColor? = null
    var selDraw: MakeupDraw? = null
    var selGoods: MakeupGoods? = null


    /**
     * Overwritten in setEffectType from makeupType.type; the lip type is only the initial value.
     */
    var effectType: EffectType = EffectType.TYPE_LIP

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * These lists are cleared and refilled inside onOption and read by the adapters once
     * onGetResult notifies them.
     */
    var goodss  = arrayListOf<MakeupGoods>() // 商品列表
    var colors  = arrayListOf<MakeupColor>() // 颜色列表
    var draws  = arrayListOf<MakeupDraw>() // 色号列表

    /**
     * Receives shade selections, clear-all and take-photo requests from this panel.
     */
    var listener: OnDrawClickListener? = null  // 自定义回调接口
    /**
     * The brand and shade rows share TopAdapter: mode 0 reads brands and any other value reads
     * draws. If the brand query returns nothing, no goods are loaded.
     */
    override fun initData() {
        binding?.apply {
            rvBrand.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            rvBrand.adapter = TopAdapter(0)

            rvDraw.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            rvDraw.adapter = TopAdapter(1)

            rvGoods.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            rvGoods.adapter = GoodsAdapter()

            rvColors.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            rvColors.adapter = ColorAdapter()


            clBack.setOnClickListener(this@TryMakeupGoodsFragment)
            ivClear.setOnClickListener(this@TryMakeupGoodsFragment)
            ivTake.setOnClickListener(this@TryMakeupGoodsFragment)
            ivFilter.setOnClickListener(this@TryMakeupGoodsFragment)

            // 从数据库中获取数据
            DatabaseHelper.doDatabaseOption(object : OnDatabaseOptionListener{
                override fun onOption(database: AppDatabase): Any? {
                    brands.clear()
                    // makeupType!! throws here if setEffectType was not called first.
                    brands.addAll(database.makeupDao().getBrandByMakeupType(makeupType!!.id))
                    return null
                }

                override fun onGetResult(any: Any?) {
                    // The first brand is chosen even when a restored selDrawInfo carried another
                    // brand id, since selBrandId is overwritten.
                    if(brands.size>0){
                        selBrand = brands[0]
                        selDrawInfo.selBrandId = brands[0].id
                        binding.rvBrand.adapter?.notifyDataSetChanged()
                        getGoods()
                    }
                }

            })

        }
    }

    // 设置特效类型
    fun setEffectType(type: MakeupType,selDrawInfo: SelDrawInfo?){
        // effectType is derived from the numeric type code; a null selDrawInfo keeps the current
        // selection object.
        this.makeupType = type
        this.effectType = EffectType.getTypeByMakeupCode(type.type)
        if(selDrawInfo!=null) {
            this.selDrawInfo = selDrawInfo
        }

    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.cl_back->{
                // The clicked view is clBack itself, whose tag showColor set to the slide offset
                // that hideColor reads back.
                hideColor(view!!)
            }
            R.id.iv_clear->{
                listener?.onClearAll(true)
            }
            R.id.iv_take->{
                listener?.onTakePhoto()
            }
            R.id.iv_filter->{
                // Types 6 and 7 have no filter popup; for other types the popup calls back into
                // onItemSelected.
                if(makeupType!=null && makeupType!!.type!=6 && makeupType!!.type!=7) {
                    val popup = MakeupGoodsFilterPopup(requireContext(), this, makeupType!!)
                    popup.show()

                }
            }
        }
    }


    //Dialog选择回调
    override fun onItemSelected(filter1: String, filter2: String) {
        // Both filters empty restores the brand-based list; otherwise a column search runs.
        searchGoods(filter1, filter2)
    }

    fun callSel() {
        // Sends the whole selection object, so the receiver sees brand, goods, color and shade ids
        // together.
        listener?.onDrawClick(selDrawInfo)
    }

    /**
     * 展示颜色选择界面
     * @param left 动画起始的横向偏移
     */
    fun showColor(left: Int) {
        // Hides the brand row and stores left in clBack.tag so hideColor can slide the panel back
        // to the same x. The goods row fades out over 300 ms and then becomes INVISIBLE, keeping
        // its space. The color panel fades in over 300 ms while sliding from left pixels to 0 over
        // 500 ms; with left 240 it starts 240 px to the right.
        binding?.let {
            it.rvBrand.visibility = View.GONE

            it.clBack.tag = left.toFloat()

            if (selGoods != null) {
                it.tvName.text = selGoods!!.shortName
                GlideUtils.setImages(requireContext(),selGoods!!.image,it.ivIcon)
            }

            val alphaOut = AlphaAnimation(1f, 0f)
            alphaOut.duration = 300L

            alphaOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {

                }

                override fun onAnimationEnd(p0: Animation?) {
                    it.rvGoods.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })

            it.rvGoods.startAnimation(alphaOut)

            // 颜色搜索界面显示动画
            val alphaIn = AlphaAnimation(0f, 1f)
            alphaIn.duration = 300L
            val translationIn = TranslateAnimation(left.toFloat(),0f,0f,0f)
            translationIn.duration = 500L

            // false means each child keeps its own interpolator; because the durations differ, the
            // fade ends before the slide does.
            val animSet = AnimationSet(false)
            animSet.addAnimation(alphaIn)
            animSet.addAnimation(translationIn)

            animSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Made visible as the animation starts so the fade-in is actually seen.
                    it.llColor.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })

            it.llColor.startAnimation(animSet)
        }

    }

    /**
     * Reverses showColor over 500 ms: the goods row fades back in and the color panel fades out
     * while sliding to the stored offset. The shade row is hidden at once. view must carry the
     * Float tag that showColor stored.
     */
    fun hideColor(view: View) {
        binding?.let {
            it.rvBrand.visibility = View.VISIBLE
            it.rvDraw.visibility = View.GONE


            val alphaIn = AlphaAnimation(0f, 1f)
            alphaIn.setDuration(500)

            alphaIn.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {
                    // The goods row is made visible when its fade starts because showColor left it
                    // INVISIBLE.
                    it.rvGoods.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animation?) {

                }

                override fun onAnimationRepeat(p0: Animation?) {

                }

            })

            it.rvGoods.startAnimation(alphaIn)

            val alphaOut = AlphaAnimation(1f, 0f)
            alphaOut.setDuration(500)

            // 偏移量由 showColor 存入 tag
            val width = view.tag as Float
            val translationOut =  TranslateAnimation(0f, width, 0f, 0f)
            translationOut.duration = 500L

            val animSet = AnimationSet(false)
            animSet.addAnimation(alphaOut)
            animSet.addAnimation(translationOut)

            animSet.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    // The panel is removed only after the slide finishes, so the exit animation
                    // stays visible.
                    it.llColor.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })

            it.llColor.startAnimation(animSet)
        }

    }

    // 根据所选品牌获取商品列表
    fun getGoods(){
        // Queries goods by makeupType id and selBrandId. selGoodsId is defaulted to the first item
        // only when it is 0, so a restored goods id survives brand switches. No colors are fetched
        // here; that waits for a goods tap.
        DatabaseHelper.doDatabaseOption(object : OnDatabaseOptionListener{
            override fun onOption(database: AppDatabase): Any? {
                goodss.clear()
                goodss.addAll(
                    database.makeupDao()
                        .getGoodsByBrandAndMakeupType(makeupType!!.id, selDrawInfo.selBrandId)
                )
                return null
            }

            override fun onGetResult(any: Any?) {
                if(selDrawInfo.selGoodsId==0) {
                    if (goodss.size > 0) {
                        selDrawInfo.selGoodsId = goodss[0].id
                    }
                }

                binding.rvGoods?.adapter?.notifyDataSetChanged()
            }

        })

    }

    /**
     * Maps the popup filters onto searchGoods arguments by type code. Type 1 puts filter1 in the
     * fourth argument, types 2 and 5 in the third, and type 4 in the second. Type 3 passes filter1
     * second and filter2 third. Any other code leaves the list empty, and filter2 is read only for
     * type 3.
     */
    fun searchGoods(filter1:String,filter2:String){
        if(filter1.isEmpty() && filter2.isEmpty()){
            binding.rvBrand.visibility = View.VISIBLE
            getGoods()
            return
        }else{
            // The brand row is hidden because search results are not tied to one brand.
            binding.rvBrand.visibility = View.GONE
        }
        // 从数据库中获取数据
        DatabaseHelper.doDatabaseOption(object : OnDatabaseOptionListener{
            override fun onOption(database: AppDatabase): Any? {
                goodss.clear()
                if(makeupType!=null){
                    when(makeupType!!.type){
                        1->{
                            goodss.addAll(
                                database.makeupDao()
                                    .searchGoods(makeupType!!.id, "", "", filter1)
                            )
                        }

                        2->{
                            goodss.addAll(
                                database.makeupDao()
                                    .searchGoods(makeupType!!.id, "", filter1,"")
                            )
                        }
                        3->{
                            goodss.addAll(
                                database.makeupDao()
                                    .searchGoods(makeupType!!.id, filter1, filter2, "")
                            )
                        }

                        4->{
                            goodss.addAll(
                                database.makeupDao()
                                    .searchGoods(makeupType!!.id, filter1, "", "")
                            )
                        }

                        5->{
                            goodss.addAll(
                                database.makeupDao()
                                    .searchGoods(makeupType!!.id, "", filter1, "")
                            )
                        }

                    }

                }
                return null
            }

            override fun onGetResult(any: Any?) {
                // Unlike getGoods, no goods is preselected from search results.
                binding.rvGoods?.adapter?.notifyDataSetChanged()
            }

        })

    }


    /**
     * 获取所选商品的颜色列表并显示颜色选择界面
     */
    fun getColors(view: View){
        // view is the tapped goods item; its left edge becomes the slide offset for showColor. The
        // color list is cleared only when selGoods is set, and the query uses that goods item's
        // colorWithDraws.
        DatabaseHelper.doDatabaseOption(object : OnDatabaseOptionListener{
            override fun onOption(database: AppDatabase): Any? {
                if(selGoods!=null){
                    colors.clear()
                    colors.addAll(
                        database.makeupDao().getColorsByGoods(selGoods!!.colorWithDraws)
                    )
                }
                // An entry with id -1 always goes first; ColorAdapter shows a fixed drawable for
                // it and loadDraws turns it into a single draw with id -1.
                colors.add(0,MakeupColor(-1,"\u65e0","",ArrayList()))
                return null
            }

            override fun onGetResult(any: Any?) {
                binding.rvColors.adapter?.notifyDataSetChanged()
                // The panel animates in only after the list is refreshed, so it opens already
                // filled.
                showColor(view.left)
            }

        })
    }

    /**
     * 获取色号
     */
    fun loadDraws(){
        // For id -1 it yields one MakeupDraw with id -1 instead of querying. In onGetResult the
        // shade row shows only when there is more than one shade, yet the first shade is always
        // selected and reported. A color with three shades shows the row and selects the first;
        // the id -1 color hides the row and reports selDrawId -1.
        DatabaseHelper.doDatabaseOption(object : OnDatabaseOptionListener{
            override fun onOption(database: AppDatabase): Any? {
                if(selColor!=null){
                    draws.clear()
                    if(selColor!!.id!=-1) {
                        draws.addAll(
                            database.makeupDao().getDrawsByColor(selColor!!.draws)
                        )
                    }else{
                        draws.add(MakeupDraw(-1,"",""))
                    }
                }

                return null
            }

            override fun onGetResult(any: Any?) {
                if(draws.size>1){
                    binding.rvDraw.visibility = View.VISIBLE
                    binding.rvDraw.adapter?.notifyDataSetChanged()
                }else{
                    binding.rvDraw.visibility = View.GONE
                }

                if(draws.size>0) {
                    selDrawInfo.selDrawId = draws[0].id
                    selDrawInfo.makeupDraw = draws[0]
                    callSel()
                }
            }

        })

    }

    /**
     * Returns the files in dirName under the app's external files directory. It returns null when
     * that directory is unavailable or the folder does not exist, and listFiles itself can return
     * null on an I/O error.
     */
    fun getFiles(dirName: String): Array<File>? {
        val filesDir = requireContext().getExternalFilesDir(null)
        if (filesDir != null) {
            val folderPath = filesDir.absolutePath + File.separator + dirName
            val folder = File(folderPath)
            if (folder.exists()) {

                return folder.listFiles()
            }
        }
        return null
    }


    /**
     * Serves two rows from one item layout: type 0 lists brands and any other value lists shades
     * from draws.
     */
    inner class TopAdapter(var type: Int) :
        RecyclerView.Adapter<TopAdapter.TypeViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            val inflate = ItemDrawTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TypeViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            if(type==0) { // 品牌
                var brand = brands[position]
                holder.binding.tvBrand.text = brand.name
                if (brand.id == selDrawInfo.selBrandId) {
                    holder.binding.root.isSelected = true
                } else {
                    holder.binding.root.isSelected = false
                }
                holder.binding.root.setOnClickListener {
                    selBrand = brand
                    selDrawInfo.selBrandId = brand.id
                    goodss.clear()
                    // Rebinding moves the highlight to the tapped brand before goods are reloaded
                    // for it.
                    notifyDataSetChanged()

                    getGoods()

                }
            }else{ // 色号
                var draw = draws[position]

                // The selected shade loads image plus "_s.png" and the others image plus ".png",
                // so an image "a/red" becomes "a/red_s.png" when selected.
                if (draw.id == selDrawInfo.selDrawId) {
                    holder.binding.root.isSelected = true
                    GlideUtils.setImages(requireContext(),draw.image+"_s.png",holder.binding.ivDraw)

                } else {
                    holder.binding.root.isSelected = false
                    GlideUtils.setImages(requireContext(),draw.image+".png",holder.binding.ivDraw)

                }
                holder.binding.root.setOnClickListener {
                    selDraw = draw
                    selDrawInfo.selDrawId = draw.id
                    selDrawInfo.makeupDraw = draw
                    // The highlight is refreshed, then the new shade is reported at once through
                    // callSel.
                    notifyDataSetChanged()
                    callSel()
                }
            }
        }

        override fun getItemCount(): Int {
            // The mode fixed at construction decides which shared list sizes the row.
            return if(type==0){
                brands.size
            }else {
                draws.size
            }

        }



        /**
         * The mode is known when the holder is created, so each holder shows either the brand text
         * or the shade image.
         */
        inner class TypeViewHolder(val binding: ItemDrawTypeBinding): RecyclerView.ViewHolder(binding.root){
            init {
                if(type==0) {
                    binding.tvBrand.visibility = View.VISIBLE
                }else{
                    binding.ivDraw.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * A tap selects the goods item, then loads its colors and opens the color panel.
     */
    inner class GoodsAdapter :
        RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val inflate = ItemMakeupGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodsViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            var goods = goodss[position]
            if (goods.id == selDrawInfo.selGoodsId) {
                holder.binding.root.isSelected = true
            } else {
                holder.binding.root.isSelected = false
            }
            holder.binding.tvDes.text = goods.name
            holder.binding.tvName.text = goods.shortName
            GlideUtils.setImages(requireContext(),goods.image,holder.binding.ivCover)
            holder.binding.root.setOnClickListener {
                selGoods = goods
                selDrawInfo.selGoodsId = goods.id

                // Passing the tapped item view lets getColors use its left edge as the panel's
                // slide start.
                getColors(it)

                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return goodss.size
        }

        inner class GoodsViewHolder(val binding: ItemMakeupGoodsBinding): RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Lists the colors of the selected goods, including the leading id -1 entry from getColors.
     */
    inner class ColorAdapter :
        RecyclerView.Adapter<ColorAdapter.ColorViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val inflate = ItemDrawColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ColorViewHolder(inflate)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            var color = colors[position]
            holder.binding.tvName.text = color.name
            // The id -1 entry uses the makeup_null drawable; real colors load their image cropped
            // to a circle.
            if(color.id==-1){
                GlideUtils.setImages(requireContext(),R.drawable.makeup_null,holder.binding.ivCover)
            }else {
                GlideUtils.setImageCircle(requireContext(), color.image, holder.binding.ivCover)
            }
            if(color.id==selDrawInfo.selColorId){
                holder.binding.root.isSelected = true
            }else{
                holder.binding.root.isSelected = false
            }
            holder.binding.root.setOnClickListener {
                selColor = color
                selDrawInfo.selColorId = color.id
                notifyDataSetChanged()
                // loadDraws runs after selColor is stored because it reads selColor to pick the
                // shades.
                loadDraws()
            }
        }

        override fun getItemCount(): Int {
            return colors.size
        }

        inner class ColorViewHolder(val binding: ItemDrawColorBinding): RecyclerView.ViewHolder(binding.root)

    }
}
