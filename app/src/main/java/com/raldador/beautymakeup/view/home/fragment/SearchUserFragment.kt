/*
 * Searches users by keyword and lists them vertically with FocusMyAdapter. setKeyWords stores the
 * keyword and searches at once if the view exists; otherwise initData runs the search after the
 * adapter is created. Each response replaces the adapter's data.
 */
package com.raldador.beautymakeup.view.home.fragment

import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentSearchUserBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.request.SearchListRequest
import com.raldador.beautymakeup.view.my.adapter.FocusMyAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo

class SearchUserFragment : BaseFragment<FragmentSearchUserBinding>() {
    private var keyWords: String = ""
    private lateinit var mAdapter: FocusMyAdapter

    override fun initData() {
        binding.rvFans.layoutManager = LinearLayoutManager(activity)
        mAdapter = baseActivity?.let { FocusMyAdapter(it) }!!
        binding.rvFans.adapter = mAdapter
        if (!TextUtils.isEmpty(keyWords)) {
            doSearch()
        }
    }


    fun setKeyWords(words: String) {
        this.keyWords = words
        if (viewCreated) {
            doSearch()
        }
    }

    fun doSearch() {
        // Unlike the article search, both numeric arguments are fixed at 0 and 1, and results are
        // parsed as UserInfo.
        sendRequestForList(
            SearchListRequest(
                keyWords,
                0,
                1
            ),
            UserInfo::class.java,
            this
        )
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        // There is no null check here: the cast to a non-null List needs response.data to be
        // present, and mAdapter must already be set by initData.
        mAdapter.setData(response.data as List<UserInfo>)
    }
}
