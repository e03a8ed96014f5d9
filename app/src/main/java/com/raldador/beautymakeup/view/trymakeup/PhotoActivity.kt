/*
 * Shows one photo from a file path passed by intent and lets the user go back, copy it into the
 * shared image gallery, or pass it on to PhotoSelActivity. start puts the path under file_path;
 * initData reads it back, closes at once when it is missing or empty, and otherwise loads it into
 * iv_photo through GlideUtils. save does the gallery copy on a new thread and posts its result
 * toast back to the UI thread.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityPhotoBinding
import com.raldador.beautymakeup.utils.GlideUtils

import java.io.FileInputStream

import kotlin.jvm.JvmStatic

class PhotoActivity : BaseActivity<ActivityPhotoBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context, filePath: String) {
            var intent = Intent(context, PhotoActivity::class.java)
                .putExtra("file_path", filePath)
            context.startActivity(intent)
        }

        /**
         * Copies the photo at filePath into the gallery; the learn screen saves its photos this way too.
         */
        @JvmStatic
        fun save(that: BaseActivity<*>, filePath: String?) {
            // The copy runs off the UI thread, so save returns before the file is written.
            Thread {
                // Inserting an empty ContentValues row asks the media provider for a new image
                // entry; a null or empty uri means no entry was made, and TextUtils.isEmpty counts
                // null as empty.
                val insertUri = that.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                Log.d("wyblog", "save: ${insertUri}")
                if (TextUtils.isEmpty(insertUri?.toString())) {
                    // Posted to the UI thread, as the success toast is; a Looper looping here would
                    // hold this thread for good.
                    that.runOnUiThread { that.showToast("保存失败") }
                    return@Thread

                }
                // 若生成了uri，则表示该文件添加成功
                // 使用流将内容写入该uri中即可
                insertUri?.apply {
                    val os = that.contentResolver.openOutputStream(this)
                    val fis = FileInputStream(filePath)
                    // Copies in 1024-byte chunks until read returns -1 at end of file; a 2500-byte
                    // photo takes reads of 1024, 1024 and 452 bytes.
                    val bytes = ByteArray(1024)
                    while (true) {
                        val read = fis.read(bytes)
                        if (read <= 0) {
                            break
                        }
                        os?.write(bytes, 0, read)
                    }
                    fis.close()
                    os?.close()
                }

                that.runOnUiThread {
                    that.showToast("保存成功")
                }

            }.start()
        }
    }

    /**
     * Path from the file_path extra, used by both save and publish.
     */
    var filePath: String? = ""
    override fun initData() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        filePath = intent.getStringExtra("file_path")
        // A missing or empty path closes the screen before any listener is set.
        if (TextUtils.isEmpty(filePath)) {
            finish()
            return
        }
        filePath?.apply {
            GlideUtils.setImages(this@PhotoActivity, this, binding.ivPhoto)
        }

        binding.ivBack.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.ivPublish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                this.finish()
            }

            R.id.iv_save -> {
                save(this, filePath)
            }
            R.id.iv_publish -> {
                filePath?.apply {
                    // The path goes on to PhotoSelActivity and this screen finishes, so back from
                    // there does not return here.
                    PhotoSelActivity.start(this@PhotoActivity, this)
                    this@PhotoActivity.finish()
                }
            }
        }
    }

}
