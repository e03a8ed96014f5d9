/*
 * Searches articles by keyword and shows the results in a two-column staggered grid with three
 * sort tabs. A keyword arrives through setKeyWords, or is picked up in initData when it was set
 * before the view existed. doSearch sends the request, and onRequestSuccessOnUi refills the data
 * list and refreshes the adapter. A tab click sets mTabIndex, which both recolors the tabs and
 * feeds the next request. A tap opens the detail page sized from the loaded image, a long press
 * opens a dialog, and an EventBus unread event reruns the list setup.
 */
package com.raldador.beautymakeup.view.home.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentSearchBinding
import com.raldador.beautymakeup.dialog.DialogFocusMore
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.OnLongItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.UnReadBean
import com.raldador.beautymakeup.view.home.request.SearchListRequest
import com.raldador.beautymakeup.widgets.GridSpacingItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseFragment<FragmentSearchBinding>(), OnItemClick, OnLongItemClick, View.OnClickListener {
    /**
     * Rows shown in the grid; the positions passed to the click callbacks index into this list,
     * and each successful search clears and refills it.
     */
    private var data: ArrayList<ArticleInfo> = arrayListOf()
    private lateinit var adapters: FindOutAdapter
    private lateinit var decoration: GridSpacingItemDecoration
    /**
     * Selected sort tab, starting at 0: onClick sets 0 for tv_synthesis, 1 for tv_hottest and 2
     * for tv_date.
     */
    private var mTabIndex = 0

    private var keyWords: String = ""

    override fun initData() {
        // Registered here and unregistered in onDestroyView, so unreadBusEvent is delivered only
        // between view setup and view destruction.
        EventBus.getDefault().register(this)
        //网格布局
        decoration = GridSpacingItemDecoration(2, Utils.dpToPx(16))

        initInvitation()

        // Runs a search for a keyword that setKeyWords stored before the view was created, when
        // that call only saved it.
        if (!TextUtils.isEmpty(keyWords)) {
            doSearch()
        }
    }

    fun setKeyWords(words: String) {
        this.keyWords = words
        // Before the view exists the keyword is only stored, and initData runs the search once the
        // view is ready.
        if (viewCreated) {
            doSearch()
        }
    }

    fun doSearch() {
        // The sort value sent is mTabIndex + 1, so after tapping tv_date (index 2) the request
        // carries 3; the reply arrives in onRequestSuccessOnUi as ArticleInfo items.
        sendRequestForList(
            SearchListRequest(
                keyWords,
                1,
                mTabIndex + 1
            ),
            ArticleInfo::class.java,
            this
        )
    }

    /**
     * 初始化列表
     */
    private fun initInvitation() {
        binding.bRecycler.layoutManager = LinearLayoutManager(baseActivity)
        // Removing the decoration before adding it keeps it from stacking when unreadBusEvent
        // reruns this method, which would double the item spacing.
        binding.bRecycler.removeItemDecoration(decoration)
        binding.bRecycler.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.bRecycler.addItemDecoration(decoration)
        binding.bRecycler.setHasFixedSize(true)
        binding.bRecycler.isNestedScrollingEnabled = false

        // The !! throws if baseActivity is null, so this needs the fragment to be attached to its
        // activity.
        adapters = baseActivity?.let { FindOutAdapter(it) }!!
        binding.bRecycler.adapter = adapters
        adapters.setData(data)
        adapters.setItemClick(this)
        adapters.setLongItemClick(this)

        binding.tvHottest.setOnClickListener(this)
        binding.tvDate.setOnClickListener(this)
        binding.tvSynthesis.setOnClickListener(this)
    }

    private fun setTab() {
        // Searches with the new mTabIndex, then recolors the tabs: the selected one gets #333333
        // and the other two #FFB4B4B4, so index 1 darkens only tvHottest.
        doSearch()

        when (mTabIndex) {
            0 -> {
                binding.tvDate.setTextColor(Color.parseColor("#FFB4B4B4"))
                binding.tvHottest.setTextColor(Color.parseColor("#FFB4B4B4"))
                binding.tvSynthesis.setTextColor(Color.parseColor("#333333"))
            }
            1 -> {
                binding.tvDate.setTextColor(Color.parseColor("#FFB4B4B4"))
                binding.tvHottest.setTextColor(Color.parseColor("#333333"))
                binding.tvSynthesis.setTextColor(Color.parseColor("#FFB4B4B4"))
            }
            2 -> {
                binding.tvDate.setTextColor(Color.parseColor("#333333"))
                binding.tvHottest.setTextColor(Color.parseColor("#FFB4B4B4"))
                binding.tvSynthesis.setTextColor(Color.parseColor("#FFB4B4B4"))
            }
        }
    }


    /**
     * 点击每一项的时候回调
     */
    override fun onItemClick(view: View, postion: Int, v: ImageView) {
        // Read before the asynchronous load, so the callbacks open the page for the tapped item
        // even if a search refills data in the meantime.
        val bean = data[postion]
        // The bitmap is loaded only to read its pixel size, which is passed with the tapped
        // ImageView to FindOutDetailActivity.start.
        Glide.with(this).asBitmap()
            .load(data[postion].image)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val width = resource.width //获取资源图片宽度
                    val height = resource.height  //获取资源图片高度
                    // activity is null once the fragment is detached, and in that case the load
                    // finishes without opening anything.
                    activity?.let {
                        FindOutDetailActivity.start(it, bean, width, height, v)
                    }
                }

                // With no image to size by, the page opens at the tapped card's size, as the feed's.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    activity?.let { FindOutDetailActivity.start(it, bean, v.width, v.height, v) }
                }
            })
    }

    /**
     * 收到未读事件时重新初始化列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unreadBusEvent(messageEvent: UnReadBean) {
        initInvitation()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 长点击每一项
     * @param view
     * @param postion
     */
    override fun onLongItemClick(view: View, postion: Int) {
        val articleInfo = data[postion]
        // Shows DialogFocusMore for the pressed article; as in initInvitation, the !! throws if
        // baseActivity is null.
        val dialogFocus = baseActivity?.let { DialogFocusMore(it, articleInfo) }!!
        dialogFocus.show()
    }

    /**
     * 转场动画
     */
    class TransitionCallBack : SharedElementCallback() {
        override fun onCaptureSharedElementSnapshot(
            sharedElement: View,
            viewToGlobalMatrix: Matrix?, screenBounds: RectF?
        ): Parcelable {
            // Forces full opacity before super captures the snapshot, so the image handed to the
            // transition is not faded even if the view's alpha was lowered.
            sharedElement.alpha = 1f
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds)
        }
    }

    override fun onResume() {
        super.onResume()
        //设置退出时的共享元素回调
        setExitSharedElementCallback(TransitionCallBack())
    }

    override fun onClick(v: View?) {
        // Each tab id maps to a fixed mTabIndex and searches again through setTab; any other id is
        // ignored.
        when (v!!.id) {
            R.id.tv_date -> {
                mTabIndex = 2
                setTab()
            }
            R.id.tv_hottest -> {
                mTabIndex = 1
                setTab()
            }
            R.id.tv_synthesis -> {
                mTabIndex = 0
                setTab()
            }
        }
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)

        // Each response replaces the previous results instead of appending to them; a null data
        // field leaves the grid empty.
        data.clear()
        if (response.data != null) {
            data.addAll(response.data as Collection<ArticleInfo>)
        }
        adapters.notifyDataSetChanged()
    }


}
