/*
 * Shows a vertical list of UserInfo entries, fetched by FansMyRequest for one user id. initData
 * reads the id back from the arguments set in init, sets up the list and adapter, and starts an
 * automatic refresh. Each refresh sends the request, and the base fragment's UI-thread callbacks
 * stop the spinner on success or failure.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentMyFansBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.my.adapter.FansMyAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.request.FansMyRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class FansMyFragment(var userid:String = "") : BaseFragment<FragmentMyFansBinding>(),OnRefreshListener {

    lateinit var mAdapter : FansMyAdapter
    // Kept in the arguments too, which the system hands back to a fragment it recreates.
    init { arguments = Bundle().apply { putString("userid", userid) } }

    override fun initData() {
        // The field is overwritten from the arguments so that a recreated fragment uses the saved
        // id; the !! throws if the key is missing.
        userid = requireArguments().getString("userid")!!
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.rvFans.layoutManager = LinearLayoutManager(activity)
        // The !! throws if baseActivity is null when initData runs.
        mAdapter = FansMyAdapter(baseActivity!!)
        binding.rvFans.adapter = mAdapter
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The id is read at refresh time, so it is the value loaded from the arguments in
        // initData.
        sendRequestForList(FansMyRequest(userid), UserInfo::class.java, this)
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // Without this call a failed request would leave the spinner running.
        binding.refreshLayout.finishRefresh()
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()
        // The adapter's content is replaced with the response list on every successful refresh; a
        // null payload leaves it empty.
        mAdapter.setData(response.data as List<UserInfo>? ?: emptyList())
    }

}
