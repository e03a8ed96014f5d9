/*
 * Lists saved drafts in a two-column staggered grid and reloads them from the local database each
 * time the screen comes to the foreground. onResume starts the pull-to-refresh layout's auto
 * refresh. Its callback asks DatabaseHelper to run the draft query, then ends the refresh
 * animation and hands the list to the adapter. Load-more is turned off, so the whole list comes
 * from that single query.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.databinding.ActivityDraftBinding
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.adapter.DraftAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.jvm.JvmStatic

class DraftActivity : BaseActivity<ActivityDraftBinding>(), OnRefreshListener {

    private lateinit var mAdapter: DraftAdapter
    override fun initData() {

        binding.rlTitle.setOnClickListener{ finish() }

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With no gap handling, items are not moved between the two columns to fill gaps left
        // after layout changes.
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.rvDraft.layoutManager = mLayoutManager
        binding.rvDraft.setNestedScrollingEnabled(false)
        mAdapter = DraftAdapter(this)
        binding.rvDraft.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than in initData means drafts changed on another screen show up
        // when the user comes back.
        binding.refreshLayout.autoRefresh()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        DatabaseHelper.doDatabaseOption(object :
            DatabaseHelper.OnDatabaseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? {
                return appDatabase.draftDao().getAll()
            }
            override fun onGetResult(o: Any?) {
                binding.refreshLayout.finishRefresh()
                // The query result is cast unchecked to ArrayList<ArticleInfo>, so what the draft
                // DAO returns must stay compatible with that type.
                mAdapter.setData(o as ArrayList<ArticleInfo>)
            }
        })
    }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DraftActivity::class.java))
        }
    }
}
