/*
 * Shows a live front-camera preview in a TextureView and returns the photo it takes to the caller
 * as a Uri. initData creates CameraHelper once; each onResume starts its background thread and
 * opens the camera as soon as the preview surface is available, while onPause and onStop close the
 * camera and stop that thread. The shutter button passes the current display rotation and asks for
 * a JPEG at cameraHelper.photoFilePath. onTakePhotoFinish then closes the camera on the UI thread,
 * turns the file into a Uri with FileUtil and finishes with RESULT_OK.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Intent
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.TextureView
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityPhotographBinding
import com.raldador.beautymakeup.utils.FileUtil
import com.raldador.beautymakeup.utils.StatusBarUtil
import com.raldador.beautymakeup.utils.camera.CameraHelper
import com.raldador.beautymakeup.utils.camera.ICamera2
import com.raldador.beautymakeup.widgets.MyTextureView
import java.io.File

/**
 * 拍照
 */
class PhotographActivity : BaseActivity<ActivityPhotographBinding>(), View.OnClickListener,
    ICamera2.TakePhotoListener,
    ICamera2.CameraReady, MyTextureView.OnFileSaverSuccessListener {

    /**
     * Fixed at FRONT, so every open uses the front camera.
     */
    private val mNowCameraType: ICamera2.CameraType = ICamera2.CameraType.FRONT
    /**
     * Must be created in initData before onResume or onClick use it.
     */
    private lateinit var cameraHelper: CameraHelper

    override fun initData() {
        setFitSystemBar(false)
        // Pads the title bar down by the status-bar height so its content sits below the status
        // bar.
        binding.rlTitle.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
        binding.ivBack.setOnClickListener(this)
        binding.ivPhotograph.setOnClickListener(this)
        initCameraMode();
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_photograph -> {
                // Read at each press, so the device's orientation at the moment of the shot is
                // what the helper gets.
                val rotation = windowManager.defaultDisplay.rotation
                cameraHelper.setDeviceRotation(rotation);
                cameraHelper.takePhoto(cameraHelper.photoFilePath, ICamera2.MediaType.JPEG);
            }

        }
    }


    private fun initCameraMode() {
        cameraHelper = CameraHelper(this)
        cameraHelper.setTakePhotoListener(this)
        cameraHelper.setCameraReady(this)
    }

    /**
     * 初始化相机
     */
    private fun initCamera(cameraType: ICamera2.CameraType) {
        cameraHelper.setTextureView(binding.texturePreview)
        cameraHelper.openCamera(cameraType);
    }

    override fun onTakePhotoFinish(
        file: File?,
        photoRotation: Int,
        width: Int,
        height: Int
    ) {
        // The callback may arrive off the main thread, so closing the camera and finishing are
        // posted to the UI thread.
        runOnUiThread {
            Log.d("Photograph", "" + file?.absolutePath)
            closeCamera()
            val intent = Intent()
            intent.data = FileUtil.fileToUri(this, file)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Started before any openCamera call below, since the camera may open at once in this
        // method.
        cameraHelper.startBackgroundThread()
        // The camera opens when this listener reports that the preview surface is available, or
        // at once when the surface stayed available while the screen was paused.
        binding.texturePreview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture, width: Int, height: Int
                ) {
                    initCamera(mNowCameraType)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture, width: Int, height: Int
                ) {
                }

                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        if (binding.texturePreview.isAvailable) initCamera(mNowCameraType)
    }

    /**
     * Releases the camera whenever the screen leaves the foreground; onResume opens it again.
     */
    override fun onPause() {
        super.onPause()
        closeCamera()
    }

    override fun onStop() {
        closeCamera()
        super.onStop()
    }

    /**
     * Only the camera is closed here; the background thread was already stopped by onPause.
     */
    override fun onDestroy() {
        cameraHelper.closeCamera()
        super.onDestroy()
    }

    /**
     * The camera is closed before its background thread is stopped.
     */
    private fun closeCamera() {
        cameraHelper.closeCamera()
        cameraHelper.stopBackgroundThread()
    }


    /**
     * 保存的图片回调
     */
    override fun onSaveSuccess(path: String) {
        // Shows ivClip once a save is reported.
        binding.ivClip.visibility = View.VISIBLE
    }

    /**
     * Camera2 准备回调
     */
    override fun onCameraReady() {

    }
}
