/*
 * Shows one user's published articles in a two-column staggered grid with pull-to-refresh and no
 * load-more. initData reads the user id from the arguments, sets up the list and calls
 * autoRefresh, which reaches onRefresh and sends UserPublishRequest. A successful response
 * replaces the data list and redraws it, and both success and failure end the refresh animation.
 * While the view exists, EventBus events update follow and like state in the same list, and
 * tapping an item opens its detail screen.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentArticleBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.request.UserPublishRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 文章
 * */
class ArticleFragment(var userId: String = "") : BaseFragment<FragmentArticleBinding>(),
    OnRefreshListener, OnItemClick {
    private lateinit var adapter: FindOutAdapter
    /**
     * Refilled by each successful request and edited in place by bus events; index i here is the
     * position passed to notifyItemChanged and read back in onItemClick.
     */
    private var data: ArrayList<ArticleInfo> = arrayListOf()
    // Kept in the arguments too, which the system hands back to a fragment it recreates.
    init { arguments = Bundle().apply { putString("userId", userId) } }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so events arrive only between view creation
        // and view destruction.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // init always stores this key with a non-null value, so this reads back the saved id after
        // the system recreates the fragment.
        userId = requireArguments().getString("userId")!!
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rvArticle.layoutManager = layoutManager
        adapter = FindOutAdapter(requireContext())
        binding.rvArticle.adapter = adapter
        adapter.setData(data)
        adapter.setItemClick(this)

        // Starts the first load, because the refresh listener's onRefresh sends the request.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        // Type 3 for this fragment's user copies the follow state onto every loaded article.
        if (userId == eventInfo.userId && eventInfo.type == 3) {
            for (item in data) {
                item.is_focus = eventInfo.value
            }
        }
        when (eventInfo.type) {
            1 -> {
                for (i in data.indices) {
                    if (data[i].id == eventInfo.articleId) {
                        // The count changes only when the state flips, so a repeated event does
                        // not count twice: like_num 5, is_like false and value true give 6, and
                        // the same event again leaves 6.
                        if (data[i].is_like != eventInfo.value) {
                            data[i].is_like = eventInfo.value
                            data[i].like_num = data[i].like_num + if (eventInfo.value) 1 else -1
                        }
                        // Payload 0 asks for a partial rebind of that row, and the return stops at
                        // the first matching id.
                        adapter.notifyItemChanged(i, 0)
                        return
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sendRequestForList(UserPublishRequest(userId), ArticleInfo::class.java, this)
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()
        // The list is replaced, not appended to, and null data leaves it empty.
        data.clear()
        if (response.data != null) {
            data.addAll(response.data as Collection<ArticleInfo>)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // Failure keeps the old list and only stops the refresh indicator.
        binding.refreshLayout.finishRefresh()
    }

    override fun onItemClick(view: View, postion: Int, v: ImageView) {
        // The tapped image view and its current size are passed to the detail screen.
        val info = data[postion]
        val w: Int = v.width
        val h: Int = v.height
        activity?.let { FindOutDetailActivity.start(it, info, w, h, v) }
    }
}
