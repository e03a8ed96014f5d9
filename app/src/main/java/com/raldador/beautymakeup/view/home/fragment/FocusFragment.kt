/*
 * Shows a refreshable list of articles in one recycler view and switches to a second view of
 * recommended users when the article list comes back empty. Pulling down clears the list and
 * re-requests it, while loading more appends the next response. Both go to the same success
 * callback, which routes each reply by its request URL. The `data` and `userRecomments` lists are
 * kept by this fragment and shown by the two adapters. Events from EventBus edit `data` in place,
 * so like, collect and removal changes made elsewhere show up without a full reload.
 */
package com.raldador.beautymakeup.view.home.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentFocusBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.adapter.FocusAdapter
import com.raldador.beautymakeup.view.home.adapter.HomeUnfocusedAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.UserRecommentInfo
import com.raldador.beautymakeup.view.home.request.ArticleDetailRequest
import com.raldador.beautymakeup.view.home.request.FocusArticleListRequest
import com.raldador.beautymakeup.view.home.request.FocusRecommendRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FocusFragment:BaseFragment<FragmentFocusBinding>(),OnRefreshLoadMoreListener {
    /**
     * Becomes true at the end of `initData`, so `isSelected` triggers a refresh only once the
     * views and adapters exist.
     */
    private var finishFirstGetData = false
    private lateinit var mFocusAdapter: FocusAdapter
    private lateinit var mHomeUnfocusedAdapter: HomeUnfocusedAdapter
    private var data = ArrayList<ArticleInfo>()
    private var userRecomments = ArrayList<UserRecommentInfo>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here pairs with the unregister in `onDestroyView`, so events are only
        // delivered while the binding is alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.rvUnfocused.layoutManager = LinearLayoutManager(activity)
        binding.rvUnfocused.setNestedScrollingEnabled(false)
        binding.rvFocus.layoutManager = LinearLayoutManager(activity)
        binding.rvFocus.setNestedScrollingEnabled(false)
        mHomeUnfocusedAdapter = HomeUnfocusedAdapter(this)
        mHomeUnfocusedAdapter.setData(userRecomments)
        binding.rvUnfocused.adapter = mHomeUnfocusedAdapter
        binding.rvUnfocused.visibility = View.GONE
        // The adapter must exist before `autoRefresh` below, because the refresh callback calls
        // `notifyDataSetChanged` on it.
        mFocusAdapter = FocusAdapter(baseActivity!!)
        binding.rvFocus.adapter = mFocusAdapter
        finishFirstGetData = true
        binding.refreshLayout.autoRefresh()
        mFocusAdapter.setData(data)
        binding.rvFocus.visibility = View.VISIBLE
    }

    /**
     * Delivered on the main thread, so `data` and the adapters are only changed from the UI
     * thread, as in the request callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo){
        // type 3: drop the articles of the given user
        if(eventInfo.type==3){
            // With an empty list nothing can be removed, so a fresh load is started instead.
            if(data.size>0) {
                // Uses the iterator's `remove` so that every article by that user can be dropped
                // in one pass without a concurrent modification error.
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val articleInfo = iterator.next()
                    if (articleInfo.user_id == eventInfo.userId) {
                        iterator.remove()
                    }
                }
                mFocusAdapter.notifyDataSetChanged()
            }else{
                binding.refreshLayout.autoRefresh()
            }
        }

        // type 1: like state changed
        if (eventInfo.type == 1) {
            if (data.size > 0) {
                val lastIndex = data.size-1
                for (index in 0..lastIndex) {
                    val articleInfo = data[index]
                    if (articleInfo.id == eventInfo.articleId) {
                        // The count changes only when the state actually flips. For example, with
                        // `is_like` false and `like_num` 5, an event with `true` gives true and 6,
                        // and a repeated `true` event leaves 6. The row is still redrawn in both
                        // cases.
                        if (articleInfo.is_like != eventInfo.value) {
                            articleInfo.is_like = eventInfo.value
                            articleInfo.like_num += if (eventInfo.value) 1 else -1
                        }
                        // Only the first matching article is updated. The payload `0` asks for a
                        // partial rebind of that row.
                        mFocusAdapter.notifyItemChanged(index,0)
                        break
                    }
                }
            }
        }

        // type 2: collect state changed
        if (eventInfo.type == 2) {
            if (data.size > 0) {
                val lastIndex = data.size-1
                for (index in 0..lastIndex) {
                    val articleInfo = data[index]
                    if (articleInfo.id == eventInfo.articleId) {
                        // Same guard as the like case: with `collect_num` 3 and `is_collect` true,
                        // an event with `false` gives 2, and a repeat of it changes nothing.
                        if (articleInfo.is_collect != eventInfo.value) {
                            articleInfo.is_collect = eventInfo.value
                            articleInfo.collect_num += if (eventInfo.value) 1 else -1
                        }
                        mFocusAdapter.notifyItemChanged(index,0)
                        break
                    }
                }
            }
        }
        // type 4: reload the detail of a listed article
        if (eventInfo.type == 4) {
            // A detail request is sent only if the article is currently listed. The reply is
            // merged in the detail branch of `onRequestSuccessOnUi`.
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                val articleInfo = iterator.next()
                if (articleInfo.id == eventInfo.articleId) {
                    val request = ArticleDetailRequest(eventInfo.articleId)
                    sendRequest(request,ArticleInfo::class.java,this)
                    break
                }
            }
        }
    }
    override fun isSelected() {
        if(finishFirstGetData){
            binding.refreshLayout.autoRefresh()
        }
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing before the request means the refresh result replaces the list rather than
        // adding to it.
        data.clear()
        mFocusAdapter.notifyDataSetChanged()
        val request = FocusArticleListRequest("follow")
        sendRequestForList(request,ArticleInfo::class.java,this)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {

        // Sends the same request as a refresh but keeps `data`, so the reply is appended after the
        // current items.
        val request = FocusArticleListRequest("follow")
        sendRequestForList(request,ArticleInfo::class.java,this)
    }
    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // Both indicators are finished because a failure can come from either a refresh or a load
        // more.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        when (request.getUrl()) {
            "http://203.0.113.10:7001/note" -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.rvUnfocused.visibility = View.GONE
                binding.rvFocus.visibility = View.VISIBLE
                // `data.size` after `addAll` is zero only if the list was already empty and the
                // reply had no articles. In that case the recommended-users request is sent, and
                // the article view stays visible until that reply arrives.
                val oldSize = data.size
                data.addAll(response.data as Collection<ArticleInfo>)
                if(data.size==0){
                    val userRecommentRequest = FocusRecommendRequest()
                    sendRequestForList(userRecommentRequest,UserRecommentInfo::class.java,this)
                }else {
                    mFocusAdapter.notifyDataSetChanged()
                }
            }
            "http://203.0.113.10:7001/request_recommend_uploader" -> {
                // The previous recommendations are replaced rather than added to. This branch
                // shows the users view and hides the articles.
                userRecomments.clear()
                userRecomments.addAll(response.data as Collection<UserRecommentInfo>)
                binding.rvUnfocused.visibility = View.VISIBLE
                binding.rvFocus.visibility = View.GONE
                binding.rvUnfocused.adapter?.notifyDataSetChanged()
            }
            "http://203.0.113.10:7001/note_detail" ->{
                val articleInfo = response.data as ArticleInfo
                if (data.size > 0) {
                    val lastIndex = data.size-1
                    for (index in 0..lastIndex) {
                        val oldArticle = data[index]
                        if (oldArticle.id == articleInfo.id) {
                            // Removing and then inserting at the same index swaps in the freshly
                            // fetched article while keeping its position, so only that row is
                            // redrawn.
                            data.removeAt(index)
                            data.add(index, articleInfo)
                            mFocusAdapter.notifyItemChanged(index,0)
                            break
                        }
                    }
                }
            }
        }
    }
}
