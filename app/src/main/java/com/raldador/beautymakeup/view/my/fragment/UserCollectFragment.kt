/*
 * Shows a user's collected articles in a two-column staggered grid and keeps them in step with
 * EventInfo events from EventBus. initData restores userId, wires the adapter and starts a
 * refresh, and a successful response fills the list. While the view exists, events patch like and
 * follow state in place. For the signed-in user's own list, they either reload it or drop an
 * article. Tapping a card opens the article detail.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentUserCollectBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.request.UserCollectRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCollectFragment(var userId: String = "") : BaseFragment<FragmentUserCollectBinding>(), OnRefreshListener, OnItemClick {
    private var data = ArrayList<ArticleInfo>()
    // Kept in the arguments too, which the system hands back to a fragment it recreates.
    init { arguments = Bundle().apply { putString("userId", userId) } }

    private lateinit var adapter: FindOutAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with the unregister in onDestroyView, so events arrive only while
        // the binding and adapter exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // Overwrites the constructor value with the copy from the arguments. The init block always
        // stores it, so the !! fails only if the arguments are replaced.
        userId = requireArguments().getString("userId")!!
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)


        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, items are not moved between columns to fill gaps left by cards of
        // different heights.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rvCollect.layoutManager = manager

        adapter = FindOutAdapter(requireContext())
        adapter.setItemClick(this)
        binding.rvCollect.adapter = adapter

        adapter.setData(data)

        // Started last, once the listener and adapter are in place, so the response has a list and
        // adapter to fill.
        binding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        // Type 3 updates every entry by that user_id.
        if (eventInfo.type == 3) {
            for (info in data) {
                if (info.user_id == eventInfo.userId) {
                    info.is_focus = eventInfo.value
                }
            }
        }
        // Type 1 sets the like state of one article. For example, if is_like is false with
        // like_num 5 and the value is true, the count becomes 6. A repeated event with the same
        // value changes nothing, but the row is still redrawn.
        if (eventInfo.type == 1) {
            for (i in 0 until data.size) {
                val info = data[i]
                if (info.id == eventInfo.articleId) {
                    if (info.is_like != eventInfo.value) {
                        info.is_like = eventInfo.value
                        if (eventInfo.value) {
                            info.like_num = info.like_num + 1
                        } else {
                            info.like_num = info.like_num - 1
                        }
                    }
                    adapter.notifyItemChanged(i,0)
                    break
                }
            }
        }
        // Type 2 applies only when this list belongs to the signed-in user. True reloads from the
        // server, and false removes the matching article locally.
        if (eventInfo.type == 2 && userId == BmApplication.instance.userId) {
            if (eventInfo.value) {
                binding.refreshLayout.autoRefresh()
            } else {
                for (i in 0 until data.size) {
                    val info = data[i]
                    if (info.id == eventInfo.articleId) {
                        if (!eventInfo.value) {
                            // Breaking right after removeAt avoids walking indices that have
                            // shifted.
                            data.removeAt(i)
                            adapter.notifyDataSetChanged()
                        }
                        break
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sendRequestForList(UserCollectRequest(userId), ArticleInfo::class.java, this)
    }

    /**
     * Passes the tapped image's size and view to the detail screen. Nothing opens if the fragment
     * is no longer attached to an activity.
     */
    override fun onItemClick(view: View, postion: Int, v: ImageView) {
        val info: ArticleInfo = data.get(postion)
        val width = v.getWidth()
        val height = v.height
        FindOutDetailActivity.start(activity ?: return, info, width, height, v)
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        binding.refreshLayout.finishRefresh()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()

        // Replaces the list rather than appending, since load-more is off. The cast relies on the
        // elements having been parsed as ArticleInfo.
        data.clear()
        if (response.data != null) {
            data.addAll(response.data as Collection<ArticleInfo>)
        }
        adapter.notifyDataSetChanged()
    }

}
