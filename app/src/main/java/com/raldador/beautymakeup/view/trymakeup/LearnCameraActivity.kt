package com.raldador.beautymakeup.view.trymakeup

import android.content.Context
import android.content.Intent

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupAr
import com.raldador.beautymakeup.databinding.ActivityLearnCameraBinding
import com.raldador.beautymakeup.display.BaseCameraDisplay
import com.raldador.beautymakeup.display.CameraDisplaySingleBuffer
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.trymakeup.request.LearnDataRequest

/**
 * 学妆：相机上试帖子的妆容（帖子的 AR 列表），下方是学妆步骤
 */
class LearnCameraActivity : BaseActivity<ActivityLearnCameraBinding>() {

    lateinit var mCameraDisplay: BaseCameraDisplay
    lateinit var articleInfo: ArticleInfo
    val learnMakeupFragment = LearnMakeupFragment()

    companion object {
        @JvmStatic
        fun start(context: Context, articleInfo: ArticleInfo) {
            context.startActivity(Intent(context, LearnCameraActivity::class.java).putExtra("article_info", articleInfo))
        }
    }

    override fun initData() {
        setFitSystemBar(false)
        articleInfo = intent.getSerializableExtra("article_info") as ArticleInfo
        mCameraDisplay = CameraDisplaySingleBuffer(applicationContext, { _, _ ->
            runOnUiThread { binding.idPreviewLayout.requestLayout() }
        }, binding.idGlSv)
        binding.ivBack.setOnClickListener { finish() }

        supportFragmentManager.beginTransaction().add(R.id.fl_menu, learnMakeupFragment).commitNow()
        learnMakeupFragment.sendRequest(LearnDataRequest(articleInfo.id), null, learnMakeupFragment)

        // 帖子的妆容：每个 AR 替换它那一类的妆容
        DatabaseHelper.doDatabseOption(object : DatabaseHelper.OnDatabseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? {
                return appDatabase.makeupDao().getArsByIds(articleInfo.arList)
            }

            override fun onGetResult(result: Any?) {
                (result as List<MakeupAr>).forEach { mCameraDisplay.setMakeup(it, false) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mCameraDisplay.onResume()
    }

    override fun onPause() {
        super.onPause()
        mCameraDisplay.onPause()
    }

    override fun onDestroy() {
        mCameraDisplay.onDestroy()
        super.onDestroy()
    }
}
