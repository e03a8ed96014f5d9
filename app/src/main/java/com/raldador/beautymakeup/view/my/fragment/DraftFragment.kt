/*
 * Shows a list of ArticleInfo items in a two-column staggered grid and passes the adapter a count
 * of locally stored drafts. Each refresh, starting with the autoRefresh at the end of initData,
 * sends a UserPublishRequest for the application's current user id and also queries the draft
 * table. The network result comes back through the success or failure callback, and both of them
 * stop the refresh spinner. Load-more is turned off, so a pull-to-refresh is the only way this
 * screen fetches data.
 */
package com.raldador.beautymakeup.view.my.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.databinding.FragmentDraftBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.adapter.MyPublishAdapter
import com.raldador.beautymakeup.view.my.request.UserPublishRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class DraftFragment(var userId: String = "") : BaseFragment<FragmentDraftBinding>(),
    OnRefreshListener {
    var adapter: MyPublishAdapter? = null
    var draftCount = 0

    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.rvMy.layoutManager = LinearLayoutManager(baseActivity)
        binding.rvMy.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = MyPublishAdapter(requireContext())
        binding.rvMy.adapter = adapter
        // autoRefresh shows the spinner and calls onRefresh on this listener, so the first load
        // runs the same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        sendRequestForList(UserPublishRequest(BmApplication.getInstance().userId), ArticleInfo::class.java, this)
        // onOption returns the draft count from draftDao, and onGetResult casts its argument to
        // Int, so it expects that count to come back.
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener{
            override fun onOption(appDatabase: AppDatabase): Any {
                return appDatabase.draftDao().getCount()
            }

            override fun onGetResult(result: Any?) {
                // The cast throws if the result is null or not an Int; on success the count is
                // stored and forwarded to the adapter.
                draftCount = result as Int
                adapter?.setDraftCount(draftCount)
            }

        })
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // The spinner is stopped on failure too, so it never stays spinning after an error.
        binding.refreshLayout.finishRefresh()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()
        // A null payload returns early and leaves the adapter's previous items in place.
        if (response.data == null) return
        adapter?.setData(response.data as java.util.ArrayList<ArticleInfo>)
    }
}
