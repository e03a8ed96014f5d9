/*
 * Shows the picture whose URI string arrives in the "uri" extra inside a crop layout, and lets the
 * user either leave or confirm. On confirm, the cropped bitmap is written as a JPEG into the app's
 * external pictures directory, and that file's URI is returned to the caller as result data with
 * RESULT_OK. The back icon and the cancel button both finish with no result set.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityClipImageBinding
import java.io.File
import java.io.IOException
import java.io.OutputStream

class ClipImageActivity : BaseActivity<ActivityClipImageBinding>() , View.OnClickListener {

    override fun initData() {
        setFitSystemBar(true)
        // The caller must pass the image location as a string under the "uri" key, since it is
        // parsed directly into the crop layout's source.
        val uriString = intent.getStringExtra("uri");
        binding.clipViewLayout.visibility = View.VISIBLE
        binding.clipViewLayout.setImageSrc(Uri.parse(uriString))

        binding.ivBack.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_cancel -> finish()
            R.id.btn_ok -> generateUriAndReturn()
        }
    }
    private fun generateUriAndReturn() {
        //Get specific information about the cropped picture
        val zoomedCropBitmap = binding.clipViewLayout.clip()
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null")
            return
        }
        //Save the picture to the app's external pictures directory
        val mSaveName = System.currentTimeMillis().toString() + ".jpg"
        val uri = Uri.fromFile(
            File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                mSaveName
            )
        )

        if (uri != null) {
            var outputStream: OutputStream? = null
            var saved = false
            try {
                outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // Quality 90 is on the 0–100 JPEG scale. compress returns false when encoding
                    // fails, which leaves saved false.
                    saved = zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            } catch (exception: IOException) {
                Log.e("android", "Cannot open file: $uri", exception)
            } finally {
                // Closing runs whether or not writing succeeded. A failure to close is only
                // printed and does not change saved.
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // When the file could not be written, no result is set and the screen stays open.
            if (!saved) return
            //Return the result to the calling screen
            val intent = Intent()
            // The result is a file-scheme URI pointing at the newly written JPEG.
            intent.data = uri
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
