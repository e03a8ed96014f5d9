/*
 * A vertical LinearLayout that stacks a ViewPager of images above a horizontal RecyclerView of
 * indicator dots, with both views sized from the same images list. setData replaces that list and
 * notifies both adapters. This view listens to the pager, and each page change rebinds the dots so
 * that only the dot matching viewPager.currentItem is selected. Pages are ImageViews loaded
 * through GlideUtils, and they pass taps to the optional OnImageClickListener along with their
 * position.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.utils.GlideUtils

/**
 * 图片banner, 下方带页码指示点
 * */
class ImageBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * While this is null, taps on pages do nothing.
     */
    private var onImageClickListener: OnImageClickListener? = null
    /**
     * Both adapters read this list. Changing it directly skips the notifications that setData
     * sends.
     */
    val images: ArrayList<String> = ArrayList()
    val viewPager: ViewPager
    val recyclerView: RecyclerView

    init {
        // Reads the first ImageBanner attribute as the pager height, defaulting to 360dp in
        // pixels. The TypedArray is recycled right after the read.
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.ImageBanner)
        val height = array.getDimension(0, dp2px(360.0f).toFloat())
        array.recycle()
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = LinearLayout.VERTICAL

        viewPager = ViewPager(context)
        viewPager.addOnPageChangeListener(this)

        //预加载2个页面
        viewPager.offscreenPageLimit = 2

        recyclerView = RecyclerView(context)
        // The pager takes the full width and the styled height. The dot strip below it is 20dp
        // tall and only as wide as its dots.
        var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        addView(viewPager, params)
        params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(20.0f))
        addView(recyclerView, params)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // IndexAdapter reads viewPager.currentItem, so the adapters are attached only after both
        // views exist.
        viewPager.adapter = PhotoAdapter()
        recyclerView.adapter = IndexAdapter()

        // Measurement has not run yet during init, so this logs 0.
        Log.d("wyblog","ib_banner: ${this.measuredHeight}")
    }

    fun setOnImageClickListener(listener: OnImageClickListener?) {
        onImageClickListener = listener
    }

    /**
     * Reads and writes the pager's layout height directly. Since no requestLayout is called, a new
     * value shows on the next layout pass.
     */
    var imageHeight: Int
        get() = viewPager.layoutParams.height
        set(height) {
            viewPager.layoutParams.height = height
        }

    /**
     * Copies the elements into the view's own list, so later edits to the caller's list don't leak
     * in. Passing null clears the banner.
     */
    fun setData(images: ArrayList<String>?) {
        this.images.clear()
        if (images != null) {
            this.images.addAll(images)
        }
        viewPager.adapter?.notifyDataSetChanged()
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Uses the system display density and rounds to the nearest pixel. For example, at density
     * 2.75, 6dp gives 6*2.75+0.5 = 17.0, which is 17px.
     */
    fun dp2px(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }



    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Rebinds every dot so the selected state moves to the new page.
     */
    override fun onPageSelected(position: Int) {
        recyclerView.adapter?.notifyDataSetChanged()
    }

    inner class PhotoAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, result: Any): Boolean {
            return view == result
        }

        /**
         * Each page is a fresh CENTER_CROP ImageView. It is added to the container and returned as
         * the page key, which isViewFromObject matches by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            GlideUtils.setImages(context, images[position], imageView)
            // Each page captures its own position. Because every data change rebuilds all pages,
            // that position stays in step with images.
            imageView.setOnClickListener {
                onImageClickListener?.onImageClick(position, imageView)
            }
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, result: Any) {
            container.removeView(result as View)
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page. As a result,
         * new URLs reload even at positions that did not change.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }

    inner class IndexAdapter : RecyclerView.Adapter<IndexAdapter.IndexViewHolder>() {

        /**
         * Each dot is a bare 6dp View with 4dp side margins and 8dp vertical margins. It shows its
         * state only through the isSelected flag on the banner_tag background.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
            val itemView = View(context)
            itemView.layoutParams = LinearLayout.LayoutParams(dp2px(6.0f), dp2px(6.0f))
            (itemView.layoutParams as LinearLayout.LayoutParams).rightMargin = dp2px(4.0f)
            (itemView.layoutParams as LinearLayout.LayoutParams).leftMargin = dp2px(4.0f)
            (itemView.layoutParams as LinearLayout.LayoutParams).topMargin = dp2px(8.0f)
            (itemView.layoutParams as LinearLayout.LayoutParams).bottomMargin = dp2px(8.0f)
            itemView.setBackgroundResource(R.drawable.banner_tag)
            return IndexViewHolder(itemView)
        }

        /**
         * Selection is worked out from the pager's current item rather than stored, so a full
         * notify is enough to refresh every dot.
         */
        override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
            if (viewPager.currentItem == position) {
                holder.itemView.isSelected = true
            } else {
                holder.itemView.isSelected = false
            }
        }

        override fun getItemCount(): Int {
            return images.size
        }

        inner class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    }

    /**
     * v is the tapped ImageView, and position is its index in images.
     */
    interface OnImageClickListener {
        fun onImageClick(position: Int, v: View?)
    }
}
