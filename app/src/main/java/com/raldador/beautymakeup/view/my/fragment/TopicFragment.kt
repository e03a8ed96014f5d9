/*
 * Shows a pull-to-refresh list of TopicInfo items with load-more turned off. A refresh, started
 * automatically in initData or by the user's pull, sends the topic request. The base fragment's UI
 * callbacks then stop the refresh animation and, on success, replace the backing list and tell the
 * adapter to redraw.
 */
package com.raldador.beautymakeup.view.my.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.databinding.FragmentTopicBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.my.adapter.TopicAdapter
import com.raldador.beautymakeup.view.my.request.UserTopicRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TopicFragment(var userId: String = "") : BaseFragment<FragmentTopicBinding>(), OnRefreshListener {
    /**
     * Cleared and refilled in place, never reassigned, after it is passed to setData.
     */
    private var data = ArrayList<TopicInfo>()

    private lateinit var adapter: TopicAdapter

    override fun initData() {
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)

        binding.rvGambit.layoutManager = LinearLayoutManager(activity)

        adapter = TopicAdapter(requireContext())
        adapter.setData(data)
        binding.rvGambit.adapter = adapter
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sendRequestForList(UserTopicRequest(), TopicInfo::class.java, this)
    }

    /**
     * A failed request still stops the refresh animation and leaves the previous items on screen.
     */
    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        binding.refreshLayout.finishRefresh()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()

        // The cast assumes the elements were parsed as TopicInfo, the class passed in onRefresh; a
        // null payload leaves the list empty.
        data.clear()
        if (response.data != null) {
            data.addAll(response.data as Collection<TopicInfo>)
        }
        adapter.notifyDataSetChanged()
    }
}
