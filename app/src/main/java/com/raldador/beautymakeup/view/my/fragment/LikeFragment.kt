/*
 * Shows ArticleInfo items from UserLikeRequest in a two-column staggered grid, opens a detail
 * screen when an item is tapped, and keeps the list in step with EventBus events. The fragment
 * owns the data list. initData gives it to FindOutAdapter, a successful refresh clears and refills
 * it, and events edit it in place; after a refill or a removal, notifyDataSetChanged is called.
 * Click positions index straight into this list. The fragment is registered with EventBus from
 * onViewCreated until onDestroyView, so the handler, which uses binding, only runs while a view
 * exists.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentLikeBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.request.UserLikeRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LikeFragment(var userId:String = "")
    : BaseFragment<FragmentLikeBinding>(),OnItemClick,OnRefreshListener {

    private lateinit var mLikeAdapter : FindOutAdapter
    private val data = ArrayList<ArticleInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        // With GAP_HANDLING_NONE the grid does not shift items between columns to fill gaps, so
        // items keep their column as the user scrolls.
        binding.rvLike.layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
        mLikeAdapter = FindOutAdapter(requireContext())
        mLikeAdapter.setItemClick(this)
        binding.rvLike.adapter = mLikeAdapter
        // The adapter gets the list before the first fetch, and later changes are made on this
        // same list.
        mLikeAdapter.setData(data)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * MAIN delivery runs the handler on the main thread, where it can touch views and data just as
     * the request callbacks do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        // Type 3 updates is_focus on every article by that user.
        if (eventInfo.type == 3) {
            // 关注
            for (info in data) {
                if (info.user_id == eventInfo.userId) {
                    info.is_focus = eventInfo.value
                }
            }
        }
        // Type 3 events also reach this check and return here, so only type 1 goes further. A
        // value of true reloads the whole list, and false removes the article whose id matches;
        // for example, a match at index 2 removes that entry and notifies the adapter, while no
        // match leaves the list unchanged.
        if (eventInfo.type != 1) return
        if (eventInfo.value) {
            binding.refreshLayout.autoRefresh()
        } else {
            var i = 0
            // len is fixed before the loop; the list shrinks only in the same iteration that
            // returns, so the index never passes the end.
            val len = data.size - 1
            while (i <= len) {
                if (data[i].id == eventInfo.articleId) {
                    data.removeAt(i)
                    mLikeAdapter.notifyDataSetChanged()
                    return
                }
                i++
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sendRequestForList(UserLikeRequest(), ArticleInfo::class.java, this)
    }

    /**
     * The position indexes into data, and the tapped image's current width, height and view are
     * passed to FindOutDetailActivity.start; when the fragment has no activity, nothing happens.
     */
    override fun onItemClick(view: View, postion: Int, v: ImageView) {
        val info = data[postion]
        val width = v.width
        val height = v.height
        activity?.let {
            FindOutDetailActivity.start(
                it,
                info,
                width,
                height,
                v
            )
        }
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        binding.refreshLayout.finishRefresh()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()

        // The list is cleared first, so a null payload leaves it empty rather than stale.
        data.clear()
        if (response.data != null) {
            data.addAll(response.data as Collection<ArticleInfo>)
        }
        mLikeAdapter.notifyDataSetChanged()
    }



}
