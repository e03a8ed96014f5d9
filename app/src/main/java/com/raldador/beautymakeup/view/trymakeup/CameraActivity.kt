/*
 * A camera screen for trying makeup on a live preview. It picks a camera display by OS version,
 * wires a message handler and rotation-sensor events into it, and swaps three bottom panels (menu,
 * goods, palette) inside one container. Panel callbacks record the chosen effect type and draw in
 * makeupGroup and push them to the display, and the progress bar rescales the selected draw's
 * strength. Taking a photo is two-step: onTakePhoto only asks the display for a frame, then
 * MyHandler gets a message with the pixel buffer, which the companion writes to a PNG before
 * opening the photo screen. setBaseDisplay must run before initView, because initView already uses
 * mCameraDisplay.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.UMTimeThread
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.ActivityCameraBinding
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.display.BaseCameraDisplay
import com.raldador.beautymakeup.display.CameraDisplayHardwareBuffer
import com.raldador.beautymakeup.display.CameraDisplaySingleBuffer
import com.raldador.beautymakeup.display.CameraDisplaySingleTexturePbo
import com.raldador.beautymakeup.display.ChangePreviewSizeListener
import com.raldador.beautymakeup.helper.EffectRecoveryHelper
import com.raldador.beautymakeup.utils.Accelerometer
import com.raldador.beautymakeup.utils.BaseHandler
import com.raldador.beautymakeup.utils.FileUtils
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType
import com.raldador.beautymakeup.view.trymakeup.bean.MakeupGroup
import com.raldador.beautymakeup.view.trymakeup.bean.SelDrawInfo
import com.raldador.beautymakeup.widgets.MyProgressBar
import com.sensetime.stmobile.STSoundPlay
import com.umeng.analytics.MobclickAgent

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.HashMap

import kotlin.jvm.JvmStatic

class CameraActivity : BaseActivity<ActivityCameraBinding>(), SensorEventListener, MyProgressBar.OnProgressListener, TryMakeupMenuFragment.OnMenuClickListener, View.OnClickListener, OnDrawClickListener {

    /**
     * Keeps the last draw picked for each effect type. onMenuClick reads it back, so reopening a
     * type restores its selection and strength.
     */
    val makeupGroup = MakeupGroup()
    /**
     * Assigned only in setBaseDisplay, which initData calls before initView; any earlier access
     * throws.
     */
    lateinit var mCameraDisplay: BaseCameraDisplay
    /**
     * Stays null until a menu item is picked; onDrawClick and onProgress do nothing while it is
     * null.
     */
    var selType: EffectType? = null
    var selDrawInfo: SelDrawInfo? = null
    var makeupType: MakeupType? = null
    /**
     * Mirrors the last changeMenu argument; onBackPressed reads it to choose between stepping back
     * and leaving the screen.
     */
    var menuType = 0
    /**
     * Given to the display in initView, which posts save-image messages back to it.
     */
    val mHandler = MyHandler(this)
    /**
     * Each panel stays null until changeMenu first needs it.
     */
    var tryMakeupMenuFragment: TryMakeupMenuFragment? = null
    var tryMakeupGoodsFragment: TryMakeupGoodsFragment? = null
    var tryMakeupColorFragment: TryMakeupColorFragment? = null

    lateinit var mAccelerometer: Accelerometer
    lateinit var mSensorManager: SensorManager
    /**
     * Null on devices without a rotation-vector sensor, since getDefaultSensor returns null then.
     */
    var mRotation: Sensor? = null

    /**
     * The display reports preview size changes here, so the layout request is posted to the UI
     * thread.
     */
    private val mChangePreviewSizeListener = ChangePreviewSizeListener { width, height ->
        runOnUiThread {
            binding.idPreviewLayout.requestLayout()
        }
    }

    override fun initData() {
        //友盟统计
        UMTimeThread.getInstance().addAction(5)

        setFitSystemBar(false)
        setBaseDisplay()
        initView()
    }

    protected fun initView() {
        // Created before anything else in initView; onResume starts it and onPause stops it.
        mAccelerometer = Accelerometer(applicationContext)
        mCameraDisplay.setHandler(mHandler)
        binding.ivBack.setOnClickListener(this)

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mRotation = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

        //初始化效果
        EffectRecoveryHelper.recoverBasicEffect(mCameraDisplay)

        //默认开启美颜
        mCameraDisplay.setParam(1, 1024f)
        // Strength changes from the bar reach onProgress.
        binding.mbProgress.listener = this

        // The screen opens on the menu panel.
        changeMenu(0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            else -> {
            }
        }
    }

    /**
     * 选中
     */
    override fun onMenuClick(makeupType: MakeupType) {
        this.makeupType = makeupType
        // selDrawInfo becomes whatever onDrawClick stored earlier for this type, or null if
        // nothing was picked yet.
        selType = EffectType.getTypeByMakeupCode(makeupType.type)
        selDrawInfo = makeupGroup.map[selType]

        //选择单个妆容项
        changeMenu(1)
        tryMakeupGoodsFragment?.setEffectType(makeupType, makeupGroup.map[selType])


        // Only lip, blush and eye shadow show the strength bar; every other type hides it.
        binding.showStrength = false
        if (selType === EffectType.TYPE_LIP
                || selType === EffectType.TYPE_BLUSH
                || selType === EffectType.TYPE_EYE_SHADOW) {
            binding.showStrength = true
            if (selDrawInfo != null && selDrawInfo!!.makeupDraw != null) {
                // Strength is kept as a fraction and the bar runs from 0 to 100, so a stored 0.35
                // shows as 35.
                val strength = selDrawInfo!!.makeupDraw?.strength ?: return
                binding.mbProgress.setValue((strength * 100).toInt())
                return
            }
            // With no stored draw the bar just shows 80. No draw changes, because onProgress needs
            // a makeupDraw to act on.
            binding.mbProgress.setValue(80)
        }
    }

    /**
     * 调色盘
     */
    override fun onColorMenuClick() {
        // 当前有选中的妆容项，切换要弹框确认
        if (selDrawInfo?.makeupDraw != null) {
            // On confirm, the current selection is reset and all makeup and stickers are cleared,
            // without a second prompt, before the palette opens.
            DialogHint(this)
                    .setMessage("切换会清除所有现实妆容，确认？")
                    .setOnConfirmListener {
                        selDrawInfo?.reSet()
                        onClearAll(false)
                        changeMenu(2)
                    }
                    .show()
        } else {
            changeMenu(2);
        }
    }

    /**
     * With hint true the user confirms first. With false, as from the palette switch, clearing
     * happens at once.
     */
    override fun onClearAll(hint: Boolean) {
        if (hint) {
            DialogHint(this).setMessage("确定清除所有妆容？")
                    .setOnConfirmListener {
                        mCameraDisplay.clearAllMakeup()
                        mCameraDisplay.clearAllSticker()
                    }.show()
        } else {
            mCameraDisplay.clearAllMakeup()
            mCameraDisplay.clearAllSticker()
        }
    }

    override fun onTakePhoto() {
        // Only flags the display to grab a frame; the saved photo arrives later through MyHandler.
        mCameraDisplay.setSaveImage()
    }

    override fun onDrawClick(selDrawInfo: SelDrawInfo) {
        // Ignored while no type is selected. The same object is stored in makeupGroup and in
        // selDrawInfo, so later strength edits reach both.
        selType?.let {
            makeupGroup.map[it] = selDrawInfo
            this.selDrawInfo = selDrawInfo
            mCameraDisplay.setMakeup(it, selDrawInfo.makeupDraw)
        }
    }

    override fun onColorDrawClick(colorDraw: MakeupColorDraw) {
        // Palette draws go straight to the display and are not recorded in makeupGroup or
        // selDrawInfo.
        mCameraDisplay.setMakeup(colorDraw)
    }

    /**
     * Hides every added fragment, then shows or adds the one for the given type: 0 is the menu, 1
     * is goods, 2 is the palette. Fragments are created on first use and reused after that, except
     * goods, which is built afresh for each type.
     */
    fun changeMenu(type: Int) {
        menuType = type
        val transaction = supportFragmentManager.beginTransaction()
        tryMakeupMenuFragment?.let {
            if (it.isAdded) {
                transaction.hide(it)
            }
        }
        tryMakeupGoodsFragment?.let {
            if (it.isAdded) {
                transaction.hide(it)
            }
        }
        tryMakeupColorFragment?.let {
            if (it.isAdded) {
                transaction.hide(it)
            }
        }
        when (type) {
            0 -> {
                // Panels 0 and 1 start timing action 5 and stop action 6; the palette does the
                // reverse.
                UMTimeThread.getInstance().removeAction(6)
                UMTimeThread.getInstance().addAction(5)
                // The event carries the action number as a string key and the device id as its
                // value.
                val maps: MutableMap<String, Any?> = HashMap()
                maps[5.toString()] = BmApplication.getInstance().deviceId
                MobclickAgent.onEventObject(this, "last_stay_function_point", maps)

                binding.showStrength = false


                if (tryMakeupMenuFragment == null) {
                    tryMakeupMenuFragment = TryMakeupMenuFragment()
                    tryMakeupMenuFragment?.listener = this
                }
                tryMakeupMenuFragment?.let {
                    if (it.isAdded) {
                        transaction.show(it)
                    } else {
                        transaction.add(R.id.fl_menu, it)
                    }
                }
                // Dropping the reference means the next switch to type 1 builds a fresh goods
                // fragment. The earlier instance is removed.
                tryMakeupGoodsFragment?.let { transaction.remove(it) }
                tryMakeupGoodsFragment = null
            }
            1 -> {
                UMTimeThread.getInstance().removeAction(6)
                UMTimeThread.getInstance().addAction(5)
                // Moving from goods to the palette only hides goods. Any return to the menu
                // removes it, so it is rebuilt next time.
                if (tryMakeupGoodsFragment == null) {
                    tryMakeupGoodsFragment = TryMakeupGoodsFragment()
                    tryMakeupGoodsFragment?.listener = this
                }
                tryMakeupGoodsFragment?.let {
                    if (it.isAdded) {
                        transaction.show(it)
                    } else {
                        transaction.add(R.id.fl_menu, it)
                    }
                }
            }
            2 -> {
                UMTimeThread.getInstance().addAction(6)
                UMTimeThread.getInstance().removeAction(5)
                val maps: MutableMap<String, Any?> = HashMap()
                maps[6.toString()] = BmApplication.getInstance().deviceId
                MobclickAgent.onEventObject(this, "last_stay_function_point", maps)

                if (tryMakeupColorFragment == null) {
                    tryMakeupColorFragment = TryMakeupColorFragment()
                    tryMakeupColorFragment?.listener = this
                }
                tryMakeupColorFragment?.let {
                    if (it.isAdded) {
                        transaction.show(it)
                    } else {
                        transaction.add(R.id.fl_menu, it)
                    }
                }
            }
            else -> {
            }
        }
        // All hides, shows, adds and removes above are applied together in this one commit.
        transaction.commit()
    }

    /**
     * 导航栏，进度条改变回调
     */
    override fun onProgress(progress: Int) {
        Log.d("wyblog", "onProgress: $progress")
        // A bar value of 35 sets strength 0.35 on the draw in place and resends it. The object is
        // shared with makeupGroup, so the value sticks when the type is reselected.
        if (selType != null) {
            selDrawInfo?.makeupDraw?.let {
                it.strength = progress / 100f
                mCameraDisplay.setMakeup(selType!!, it)
            }
        }
    }

    override fun onResume() {
        // Runs before the base onResume, then sensors and the display resume. Each step is undone
        // in onPause.
        mCameraDisplay.replayPackage()
        super.onResume()
        mAccelerometer.start()
        // Rotation events arrive at game rate and go to the display through onSensorChanged.
        mSensorManager.registerListener(this, mRotation, SensorManager.SENSOR_DELAY_GAME)
        mCameraDisplay.onResume()
        // Makes sure the preview shows the applied effects when the screen returns.
        mCameraDisplay.setShowOriginal(false)
    }

    protected fun setBaseDisplay(): Unit {
        // API 26 and up use the hardware-buffer display, API 21 to 25 the single-texture PBO one,
        // and anything older the single-buffer one. All three share the preview-size listener and
        // the GL surface view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mCameraDisplay = CameraDisplayHardwareBuffer(applicationContext, mChangePreviewSizeListener, binding.idGlSv)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCameraDisplay = CameraDisplaySingleTexturePbo(applicationContext, mChangePreviewSizeListener, binding.idGlSv)
        } else {
            mCameraDisplay = CameraDisplaySingleBuffer(applicationContext, mChangePreviewSizeListener, binding.idGlSv)
        }
    }

    override fun onPause() {
        // Stops sound, sensors and the display, in reverse of onResume.
        super.onPause()
        STSoundPlay.getInstance(this).pauseSound()
        mSensorManager.unregisterListener(this)
        mAccelerometer.stop()
        mCameraDisplay.onPause()
    }

    override fun onBackPressed() {
        // From goods, back returns to the menu without asking. From the palette, it asks first and
        // returns to the menu on confirm. From the menu, it leaves the screen.
        when (menuType) {
            1 -> {
                changeMenu(0)
            }
            2 -> {
                DialogHint(this).setMessage("退出会清除所有彩绘妆容，确认？")
                        .setOnConfirmListener {
                            changeMenu(0)
                        }.show()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // The display is torn down before the base activity is destroyed.
        mCameraDisplay.onDestroy()
        super.onDestroy()
    }

    class MyHandler(cameraActivity: CameraActivity) : BaseHandler<CameraActivity>(cameraActivity) {
        override fun handleMessage(mActivity: CameraActivity, msg: Message) {
            // Only the save-image message is handled. The photo screen opens only when a file path
            // comes back.
            when (msg.what) {
                // 保存图片
                BaseCameraDisplay.MSG_SAVE_IMAGE -> onPictureTaken(msg)?.let { PhotoActivity.start(mActivity, it) }
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraActivity::class.java))
        }

        /**
         * Saves the frame read back after setSaveImage (message 1) as a photo and returns its path,
         * or null for a frame of no size. The learn screen takes its photos this way too.
         */
        @JvmStatic
        fun onPictureTaken(msg: Message): String? {
            // The frame buffer travels in obj and its size in the data bundle. A missing key reads
            // as 0, and onPictureTaken then returns null.
            val buffer = msg.obj as ByteBuffer
            val b = msg.data
            val imageWidth = b.getInt("imageWidth")
            val imageHeight = b.getInt("imageHeight")
            // A null file here throws through the !! operator.
            val pictureFile = FileUtils.getOutputMediaFile()
            return onPictureTaken(buffer, pictureFile!!, imageWidth, imageHeight)
        }

        //byte数组转换为Bitmap的方法
        private fun onPictureTaken(data: ByteBuffer, file: File, imageWidth: Int, imageHeight: Int): String? {
            if (imageWidth > 0 && imageHeight > 0) {
                // The buffer must hold width × height × 4 bytes; a 720×1280 frame needs 3,686,400.
                // The position is reset because the copy reads from the buffer's current position.
                val photo = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                data.position(0)
                photo.copyPixelsFromBuffer(data)

                saveToSDCard(file, photo)

                // 释放内存
                photo.recycle()
                // This runs after saveToSDCard's finally block, so the photo screen opens even when
                // the file could not be opened for writing.
                return file.absolutePath
            }
            return null
        }

        private fun saveToSDCard(file: File, bmp: Bitmap) {
            var bos: BufferedOutputStream? = null
            try {
                bos = BufferedOutputStream(FileOutputStream(file))
                val width = bmp.width.toFloat()
                // Keeps a 3:4 portrait strip from the top: a width of 720 gives 720 / 36 × 48 =
                // 960 rows. A bitmap shorter than that makes createBitmap throw, and nothing here
                // catches it.
                val height = width / 36 * 48
                val cropped = Bitmap.createBitmap(bmp, 0, 0, bmp.width, height.toInt())
                // PNG is lossless, so the quality value of 90 has no effect.
                cropped.compress(Bitmap.CompressFormat.PNG, 90, bos)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                // Closing here flushes the buffered bytes to the file and runs on both the success
                // and failure paths.
                try {
                    if (bos != null) {
                        bos.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Every sensor event is passed to the display unchanged.
     */
    override fun onSensorChanged(event: SensorEvent) {
        mCameraDisplay.setSensorEvent(event)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
