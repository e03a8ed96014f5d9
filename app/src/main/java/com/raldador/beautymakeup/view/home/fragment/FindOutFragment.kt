/*
 * Shows ArticleInfo items from FindOutRequest in a two-column staggered grid, with pull-to-refresh
 * and load-more started by hand. initData builds the adapter over the data list and sends the
 * first request. onRefresh empties the list and requests again, while onLoadMore requests without
 * clearing. onRequestSuccessOnUi appends each response and notifies the adapter. EventBus events,
 * received between onViewCreated and onDestroyView, update focus and like state in the same list.
 * A tap opens FindOutDetailActivity with the tapped image's size, and a long tap opens
 * DialogFocusMore.
 */
package com.raldador.beautymakeup.view.home.fragment

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.UMTimeThread
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentFindoutBinding
import com.raldador.beautymakeup.dialog.DialogFocusMore
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.JsonToDbHelper
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.OnLongItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.FindOutRequest
import com.raldador.beautymakeup.widgets.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import java.io.InputStreamReader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发现页面
 */
class FindOutFragment : BaseFragment<FragmentFindoutBinding>(), OnItemClick, OnLongItemClick,
    OnRefreshLoadMoreListener {

    /**
     * Items shown in the grid; the click handlers index it by adapter position, and the adapter is
     * notified after the changes made to it here.
     */
    private val data = ArrayList<ArticleInfo>()

    private lateinit var adapters: FindOutAdapter

    private lateinit var decoration: GridSpacingItemDecoration

    /**
     * Set once initData has built the adapter, so isSelected only calls autoRefresh when the views
     * and adapter exist.
     */
    private var finishFirstGetData = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        decoration =
            GridSpacingItemDecoration(2, Utils.dpToPx(16))
        binding.mRefreshLayout.setOnRefreshLoadMoreListener(this)
        //不自动加载
        binding.mRefreshLayout.setEnableAutoLoadMore(false)

        binding.bRecycler.layoutManager = LinearLayoutManager(baseActivity)
        // Two vertical columns; GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps.
        val staggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy =
            StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.bRecycler.layoutManager = staggeredGridLayoutManager
        binding.bRecycler.setHasFixedSize(true)

        adapters = FindOutAdapter(requireActivity())
        adapters.setData(data)
        binding.bRecycler.adapter = adapters
        adapters.setItemClick(this)
        adapters.setLongItemClick(this)
        finishFirstGetData = true
        sendRequestForList(FindOutRequest(), ArticleInfo::class.java, this)
        UMTimeThread.getInstance().addAction(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        // Type 3 is a focus change: only the first article whose user_id matches gets the new
        // is_focus value.
        if (eventInfo.type == 3) {
            for (articleInfo in data) {
                if (articleInfo.user_id == eventInfo.userId) {
                    articleInfo.is_focus = eventInfo.value
                    break
                }
            }
        }
        // Type 1 is a like change for one article id. like_num moves only when is_like really
        // differs, so a repeated event leaves the count alone; for example, is_like false, value
        // true and like_num 5 gives 6.
        if (eventInfo.type == 1) {
            var index = 0
            for (articleInfo in data) {
                if (articleInfo.id == eventInfo.articleId) {
                    if (articleInfo.is_like != eventInfo.value){
                        articleInfo.is_like = eventInfo.value
                        articleInfo.like_num += if (eventInfo.value) 1 else -1
                    }
                    // index is the item's position in data; a non-null payload lets RecyclerView
                    // do a partial bind instead of a full rebind.
                    adapters.notifyItemChanged(index, 0)
                    break
                }
                index++
            }
        }
    }

    override fun isSelected() {
        if (finishFirstGetData) {
            binding.mRefreshLayout.autoRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing before the request means onRequestSuccessOnUi sees an empty list and takes its
        // full-notify branch.
        data.clear()
        adapters.notifyDataSetChanged()
        sendRequestForList(FindOutRequest(), ArticleInfo::class.java, this)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Sends the same request again; the response is appended after the current items.
        sendRequestForList(FindOutRequest(), ArticleInfo::class.java, this)
    }

    override fun onItemClick(view: View, postion: Int, v: ImageView) {

        val articleInfo: ArticleInfo = data[postion]
        val width = v.width
        val height = v.height
        val activity = activity
        if (activity != null) {
            FindOutDetailActivity.start(activity, articleInfo, width, height, v)
        }
    }

    /**
     * Both indicators are finished because this handler serves refresh and load-more alike.
     */
    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        binding.mRefreshLayout.finishRefresh()
        binding.mRefreshLayout.finishLoadMore()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        binding.mRefreshLayout.finishLoadMore()
        super.onRequestSuccessOnUi(request, response)
        //已经请求成功结束，取消刷新
        binding.mRefreshLayout.finishRefresh()

        //下面代码处理recycleview的刷新问题
        val firstNum = data.size

        // The payload is cast to a collection of ArticleInfo; a null payload appends nothing.
        val articleInfos = response.data

        if (articleInfos != null) {
            data.addAll(articleInfos as Collection<ArticleInfo>)
        }

        // An empty list before (first load or after onRefresh) gets a full notify; otherwise only
        // the new tail is announced, for example 20 items plus 10 received gives
        // notifyItemRangeInserted(20, 10).
        if (firstNum == 0) {
            adapters.notifyDataSetChanged()
        } else {
            val secondNum = data.size - firstNum
            adapters.notifyItemRangeInserted(firstNum, secondNum)
        }

        // An analytics event carrying the device id is logged after each successful response.
        val pMap: MutableMap<String, Any> = HashMap()
        pMap["enter_note_list"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "enter_note_list", pMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onLongItemClick(view: View, postion: Int) {
        //点击关注更多
        DialogFocusMore(baseActivity!!, data.get(postion)).show()
    }

    /**
     * Set as the exit shared-element callback in onResume; only the snapshot step is overridden,
     * and it still returns the default snapshot.
     */
    class TransitionCallBack : SharedElementCallback() {
        /**
         * 截取共享元素快照前，恢复共享元素的透明度
         */
        override fun onCaptureSharedElementSnapshot(
            sharedElement: View,
            viewToGlobalMatrix: Matrix?,
            screenBounds: RectF?
        ): Parcelable {
            sharedElement.alpha = 1f
            return super.onCaptureSharedElementSnapshot(
                sharedElement,
                viewToGlobalMatrix,
                screenBounds
            )
        }
    }

    override fun onResume() {
        super.onResume()
        //设置回调监听
        setExitSharedElementCallback(TransitionCallBack())
    }


    /**
     * 从assets读取测试数据
     */
    fun getTestData() {
        // Reads and parses json/test_notes.json on a new thread, appends the result to data on
        // that thread, then posts the notify to the UI thread; any exception is only printed.
        Thread {
            try {

                val open = requireContext().assets.open("json/test_notes.json")
                val inputStreamReader = InputStreamReader(open)

                val str = inputStreamReader.readText()


                val notes = JsonToDbHelper.fromJson(str, ArticleInfo::class.java)

                data.addAll(notes as Collection<ArticleInfo>)

                // activity is null once the fragment is detached, and then the notify is skipped.
                activity?.runOnUiThread {
                    adapters.notifyDataSetChanged()
                }

                inputStreamReader.close()
                open.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }



}
