/*
 * Shows the articles of one topic, passed in as a serialized TopicInfo, in a two-column staggered
 * grid with pull-to-refresh. Every load goes through the refresh layout: initData and setTab call
 * autoRefresh, onRefresh sends TopicArticlesRequest for the current type, and the success callback
 * refills the shared data list and notifies the adapter. Tapping a card opens
 * FindOutDetailActivity with that article and the tapped image view. The collect control only
 * toggles its own label and selected state.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.databinding.ActivityTopicBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.view.home.OnItemClick
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.FindOutAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.TopicArticlesRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TopicActivity : BaseActivity<ActivityTopicBinding>(), View.OnClickListener, OnItemClick,
    OnRefreshListener {
    /**
     * Handed to the adapter once in initData, then cleared and refilled in place on each
     * successful load and never replaced.
     */
    private var data = arrayListOf<ArticleInfo>()
    private lateinit var adapter: FindOutAdapter
    companion object {
        @JvmStatic
        fun start(context: Context, topicInfo: TopicInfo){
            val intent = Intent(context, TopicActivity::class.java)
                .putExtra("topic_info", topicInfo)
            context.startActivity(intent)
        }
    }
    private var type: Int = 0
    private lateinit var topicInfo: TopicInfo
    override fun initData() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        // Must be set before the autoRefresh at the end of initData, because onRefresh reads
        // topicInfo.id.
        topicInfo = intent.getSerializableExtra("topic_info") as TopicInfo
        binding.tvGambitName.setText(topicInfo.name)
        binding.refreshLayout.setOnClickListener(this)
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.gapStrategy =  StaggeredGridLayoutManager.GAP_HANDLING_NONE;
        binding.rvGambit.layoutManager = staggeredGridLayoutManager
        binding.rvGambit.setNestedScrollingEnabled(false)
        adapter = FindOutAdapter(this)
        adapter.setData(data)
        binding.rvGambit.adapter = adapter
        adapter.setItemClick(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.rlCollect.setOnClickListener(this)
        binding.tvHot.setOnClickListener(this)
        binding.tvNew.setOnClickListener(this)
        // Runs the first load through onRefresh while type is still 0, so the screen opens on the
        // hot order.
        binding.refreshLayout.autoRefresh()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // type is 0 for the hot tab and 1 for the new tab, and setTab sets it. group is the topic.
        if(type == 0)
            sendRequestForList(TopicArticlesRequest("", "0", topicInfo.id), ArticleInfo::class.java, this)
        else{
            sendRequestForList(TopicArticlesRequest("", "1", topicInfo.id), ArticleInfo::class.java, this)

        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_share -> {

            }
            R.id.rl_collect -> {
                // The state is read back from the label text itself, so this string must stay
                // identical to the one set in the else branch. Nothing is sent to the server.
                if (binding.tvCollect.text.toString() == "收藏") {
                    binding.tvCollect.text = "已收藏"
                    binding.tvCollect.isSelected = true
                }
                else{
                    binding.tvCollect.text = "收藏"
                    binding.tvCollect.isSelected = false
                }
            }
            R.id.tv_hot -> {
                setTab(0)
            }
            R.id.tv_new -> {
                setTab(1)
            }
        }
    }

    /**
     * Records the type, recolours the labels and reloads the list in the new order.
     */
    private fun setTab(tab : Int){
        // type is assigned before autoRefresh so that the reload started below requests the newly
        // chosen order.
        type = tab
        if(tab == 0){
            binding.tvHot.setTextColor(Color.parseColor("#000000"))
            binding.tvNew.setTextColor(Color.parseColor("#B4B4B4"))
        }
        else{
            binding.tvHot.setTextColor(Color.parseColor("#B4B4B4"))
            binding.tvNew.setTextColor(Color.parseColor("#000000"))
        }
        binding.refreshLayout.autoRefresh()
    }

    override fun onItemClick(view: View, postion: Int, v: ImageView) {
        // postion indexes the same data list the adapter shows. The image view's current size is
        // passed along with the view.
        val info = data[postion]
        val width = v.width
        val height = v.height
        FindOutDetailActivity.start(this, info, width, height, v)
    }

    override fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestFailureOnUi(request, response)
        // Stopping the refresh on failure as well as on success keeps the spinner from running on.
        // The old list stays on screen.
        binding.refreshLayout.finishRefresh()
    }
    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        binding.refreshLayout.finishRefresh()
        // Clearing comes before the null check, so a success with no data leaves an empty grid.
        // Any other payload is cast unchecked to a collection of ArticleInfo.
        data.clear()
        if(response.data != null){
            data.addAll(response.data as Collection<ArticleInfo>)
        }
        adapter.notifyDataSetChanged()
    }
}
