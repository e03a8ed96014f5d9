/*
 * initData reads the ArticleInfo extra, builds a CameraDisplaySingleBuffer on the GL view, wires
 * the buttons and adds LearnMakeupFragment to fl_menu. It then loads the article's ARs, their
 * draws and all makeup types through DatabaseHelper, and applies the result to both the display
 * and the fragment. A photo comes back as MSG_SAVE_IMAGE through the handler, and
 * CameraActivity.onPictureTaken turns it into a path for showPhoto. The display follows this
 * screen's resume, pause and destroy.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupAr
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.ActivityLearnCameraBinding
import com.raldador.beautymakeup.display.BaseCameraDisplay
import com.raldador.beautymakeup.display.CameraDisplaySingleBuffer
import com.raldador.beautymakeup.utils.BaseHandler
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.bean.ArticleInfo

/**
 * 学妆：相机上试帖子的妆容（帖子的 AR 列表），下方是学妆步骤
 */
class LearnCameraActivity : BaseActivity<ActivityLearnCameraBinding>() {

    lateinit var mCameraDisplay: BaseCameraDisplay
    lateinit var articleInfo: ArticleInfo
    val learnMakeupFragment = LearnMakeupFragment()
    var filePath: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, articleInfo: ArticleInfo) {
            // The extra key must match the one read in initData.
            context.startActivity(Intent(context, LearnCameraActivity::class.java).putExtra("article_info", articleInfo))
        }
    }

    override fun initData() {
        setFitSystemBar(false)
        // The cast needs the extra that start() supplies.
        articleInfo = intent.getSerializableExtra("article_info") as ArticleInfo
        // The size callback posts requestLayout to the UI thread, where view calls must run.
        mCameraDisplay = CameraDisplaySingleBuffer(applicationContext, { _, _ ->
            runOnUiThread { binding.idPreviewLayout.requestLayout() }
        }, binding.idGlSv)
        // 拍照：与相机页一样保存，照片显示在本页
        mCameraDisplay.setHandler(object : BaseHandler<LearnCameraActivity>(this) {
            override fun handleMessage(owner: LearnCameraActivity, msg: Message) {
                // Messages other than MSG_SAVE_IMAGE are ignored.
                if (msg.what == BaseCameraDisplay.MSG_SAVE_IMAGE) owner.showPhoto(CameraActivity.onPictureTaken(msg))
            }
        })
        binding.ivBack.setOnClickListener { finish() }
        binding.ivExit.setOnClickListener { finish() }
        // The photo comes back through the handler set above.
        binding.ivCamera.setOnClickListener { mCameraDisplay.setSaveImage() }
        // Saves the path last set by showPhoto.
        binding.ivSave.setOnClickListener { PhotoActivity.save(this, filePath) }
        // Passing null hides the photo views and shows the camera again.
        binding.ivBack2.setOnClickListener { showPhoto(null) }
        binding.ivTeach.setOnClickListener {
            binding.flMenu.visibility = if (binding.flMenu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // commitNow attaches the fragment at once, so it exists before the database result calls
        // setLook.
        supportFragmentManager.beginTransaction().add(R.id.fl_menu, learnMakeupFragment).commitNow()

        // 帖子的妆容：有步骤（draw）的 AR 替换它那一类的妆容，其余 AR 如调色盘一样叠加为贴纸；下方是每一类的步骤
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            lateinit var draws: List<MakeupDraw>
            lateinit var types: List<MakeupType>

            // The draws and types are kept in the fields for onGetResult, which reads them after
            // this returns.
            override fun onOption(appDatabase: AppDatabase): Any? {
                val ars = appDatabase.makeupDao().getArsByIds(articleInfo.arList)
                draws = appDatabase.makeupDao().getDrawsByArs(ars.map { it.ar })
                types = appDatabase.makeupDao().getMakeupType()
                return ars
            }

            override fun onGetResult(result: Any?) {
                val ars = result as List<MakeupAr>
                // E.g. ARs A, B and C, where only A and C have draws: makeupArs is [A, C], and B
                // goes to setMakeup with true.
                val makeupArs = ars.filter { ar -> draws.any { it.ar == ar.ar } }
                ars.forEach { mCameraDisplay.setMakeup(it, it !in makeupArs) }
                // Keeps the database order of the types, dropping those with no step-bearing AR of
                // their kind.
                val lookTypes = types.filter { type -> makeupArs.any { it.kind == type.type } }
                // The second list lines up with lookTypes by index: for each type, the draws of
                // that type's ARs.
                learnMakeupFragment.setLook(lookTypes, lookTypes.map { type ->
                    draws.filter { draw -> makeupArs.any { it.kind == type.type && it.ar == draw.ar } }
                })
            }
        })
    }

    /**
     * Shows the photo taken in place of the camera, with save and back; null goes back to the camera.
     */
    fun showPhoto(path: String?) {
        filePath = path
        // A null path leaves the old image in ivPhoto, but hidden.
        path?.let { GlideUtils.setImages(this, it, binding.ivPhoto) }
        val visibility = if (path == null) View.GONE else View.VISIBLE
        binding.ivPhoto.visibility = visibility
        binding.ivSave.visibility = visibility
        binding.ivBack2.visibility = visibility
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
        // The display is destroyed before the Activity itself.
        mCameraDisplay.onDestroy()
        super.onDestroy()
    }
}
