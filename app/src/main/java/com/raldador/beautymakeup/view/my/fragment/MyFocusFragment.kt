/*
 * Shows a vertical list of UserInfo entries, fetched by FocusMyRequest for one user id. The id
 * goes into the arguments at construction, and initData reads it back before it wires the adapter
 * and triggers autoRefresh. Every refresh sends the request again; on success the list is
 * replaced, and on either outcome the spinner stops.
 */
package com.raldador.beautymakeup.view.my.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentFocusMyBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.my.adapter.FocusMyAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.request.FocusMyRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyFocusFragment(var userid:String = "") : BaseFragment<FragmentFocusMyBinding>(),OnRefreshListener {
    private lateinit var mAdapter : FocusMyAdapter
    // Kept in the arguments too, which the system hands back to a fragment it recreates.
    init { arguments = Bundle().apply { putString("userid", userid) } }

    override fun initData() {
        // The field is re-read from the arguments so that a fragment the system recreates uses its
        // saved id; the !! throws if the key is absent.
        userid = requireArguments().getString("userid")!!
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.rvFans.layoutManager = LinearLayoutManager(this.activity)
        // The !! throws if baseActivity is null at this point, so initData needs an attached
        // fragment.
        mAdapter = FocusMyAdapter(baseActivity!!)
        binding.rvFans.adapter = mAdapter
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The current userid is sent on each pull, so a refresh always reloads the whole list for
        // that user.
        sendRequestForList(FocusMyRequest(userid), UserInfo::class.java, this)
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()
        // The spinner stops before the data is applied, and each success replaces the adapter's
        // whole list; a null payload leaves it empty.
        mAdapter.setData(response.data as List<UserInfo>? ?: emptyList())
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // Stopping the spinner here means a failed request leaves the previous list on screen and
        // still ends the refresh.
        binding.refreshLayout.finishRefresh()
    }
}
