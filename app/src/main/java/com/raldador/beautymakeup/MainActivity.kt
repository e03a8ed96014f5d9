/*
 * Hosts the home and my tab fragments plus the camera entry point, switching tabs with hide and
 * show fragment transactions so each fragment is created once and then reused. Startup shows a
 * loading dialog while a license check runs on an IO coroutine and JsonToDbHelper.init runs on the
 * main dispatcher. Tab changes come either from the bottom buttons through onClick or from an
 * intent extra in onNewIntent, and both end in onTabClick. onTabClick keeps selTab, button
 * selection and fragment visibility in step. Back must be pressed twice within two seconds to
 * exit.
 */
package com.raldador.beautymakeup

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.core.app.SharedElementCallback

import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityMainBinding
import com.raldador.beautymakeup.dialog.LoadingDialog
import com.raldador.beautymakeup.utils.JsonToDbHelper
import com.raldador.beautymakeup.utils.STLicenseUtils
import com.raldador.beautymakeup.view.home.HomeFragment
import com.raldador.beautymakeup.view.my.MyFragment
import com.raldador.beautymakeup.view.trymakeup.CameraActivity
import com.raldador.beautymakeup.widgets.OnRequestPermissionSuccessListener
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener,
    OnRequestPermissionSuccessListener {
    /**
     * Index of the shown tab: 0 for home and 2 for my. The camera button never changes it.
     */
    private var selTab = 0
    private var homeFragment: HomeFragment? = null
    private var myFragment: MyFragment? = null

    override fun initData() {
        setFitSystemBar(true)
        initAr()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra yields -1. Any value other than 0 or 2 leaves the current tab unchanged.
        val tab = intent?.getIntExtra("tab", -1)
        when (tab) {
            0 -> {
                onTabClick(binding.navHome)
            }
            2 -> {
                onTabClick(binding.navMy)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.nav_home -> {
                // Tapping home while it is already shown runs no transaction and only calls
                // isSelected on the fragment.
                if (selTab == 0 && homeFragment?.isVisible == true) {
                    homeFragment?.isSelected()
                } else {
                    onTabClick(v)
                }
            }
            R.id.nav_try_makeup -> {
                BmApplication.setAbBoolean(false)
                // The camera opens only after permissions are granted, through the
                // onRequestPermissionSuccess callback below.
                requestNeedPermissions(this)
            }
            R.id.nav_my -> {
                onTabClick(v)
            }
        }
    }

    override fun onRequestPermissionSuccess() {
        CameraActivity.start(this)
    }

    fun onTabClick(v: View?) {
        binding.navHome.isSelected = false
        binding.navMy.isSelected = false
        // Both fragments are hidden first, so only the chosen one is visible after commit. Because
        // fragments are hidden rather than replaced, their state survives tab switches.
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (homeFragment != null && homeFragment!!.isAdded) {
            beginTransaction.hide(homeFragment!!)
        }
        if (myFragment != null && myFragment!!.isAdded) {
            beginTransaction.hide(myFragment!!)
        }
        // This resets the value to true on every switch. Only the my branch sets it back to false.
        setFitSystemBar(true)
        when (v!!.id) {
            R.id.nav_home -> {
                selTab = 0
                binding.navHome.isSelected = true
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                }
                // add is used only for the first display. Adding a fragment that is already added
                // would throw.
                if (homeFragment!!.isAdded) {
                    beginTransaction.show(homeFragment!!)
                } else {
                    beginTransaction.add(R.id.fl_content, homeFragment!!)
                }
                homeFragment?.isSelected()
            }
            R.id.nav_my -> {
                val map = HashMap<String, Any?>()
                map["7"] = BmApplication.getInstance().deviceId
                // Sends an analytics event carrying the device id each time the my tab is opened.
                MobclickAgent.onEventObject(this, "last_stay_function_point", map)
                selTab = 2
                BmApplication.setAbBoolean(false)
                binding.navMy.isSelected = true
                setFitSystemBar(false)
                if (myFragment == null) {
                    myFragment = MyFragment()
                }
                if (myFragment!!.isAdded) {
                    beginTransaction.show(myFragment!!)
                } else {
                    beginTransaction.add(R.id.fl_content, myFragment!!)
                }
                myFragment?.isSelected()
            }
        }
        beginTransaction.commit()
    }

    private var exitTime: Long = 0

    // Back must be pressed twice within two seconds to quit the app
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 ignores auto-repeats from a held key. For example, on the first press
        // exitTime is 0, so the gap is above 2000 ms: a toast is shown and exitTime is stored. A
        // second press 1500 ms later reaches the else branch and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (System.currentTimeMillis() - exitTime > 2000L) {
                showToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                finish()
                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered again on every resume, so it also applies after returning
        // from another activity.
        setExitSharedElementCallback(TransitionCallBack())
    }

    fun initAr() {
        val loading = LoadingDialog(this)
        loading.show()
        // Dispatchers.Main queues this block, so initView below runs first and the home fragment
        // is added while the dialog is showing.
        GlobalScope.launch(context = Dispatchers.Main) {
            // License check runs in the background without blocking the data init below
            GlobalScope.launch(Dispatchers.IO) {
                if (!checkLicense()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Log.d("wyblog", "init: 授权失败，请检查网络或者License")
                    }
                } else {
                    Log.d("wyblog", "init: 授权成功")
                }
            }

            // Called on the main dispatcher. The dialog stays up until it returns.
            JsonToDbHelper.init()
            loading.dismiss()

        }
        initView()

    }

    /**
     * withContext runs the check on the IO dispatcher whatever context calls it, and returns
     * STLicenseUtils' result unchanged.
     */
    suspend fun checkLicense(): Boolean = withContext(Dispatchers.IO) {
        return@withContext STLicenseUtils.checkLicense(this@MainActivity)
    }

    fun initView() {
        // Because the home fragment is added here, onTabClick later finds it added and only shows
        // it.
        homeFragment = HomeFragment()
        selTab = 0
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fl_content, homeFragment!!).commit()
        binding.navHome.setOnClickListener(this)
        binding.navTryMakeup.setOnClickListener(this)
        binding.navMy.setOnClickListener(this)
        binding.navHome.isSelected = true
    }

    class TransitionCallBack : SharedElementCallback() {
        override fun onCaptureSharedElementSnapshot(
            sharedElement: View,
            viewToGlobalMatrix: Matrix?,
            screenBounds: RectF?
        ): Parcelable? {
            // Forces full opacity before the snapshot is taken, so a shared element that was faded
            // is still captured visible.
            sharedElement.alpha = 1f
            return super.onCaptureSharedElementSnapshot(
                sharedElement,
                viewToGlobalMatrix,
                screenBounds
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, tab: Int) {
            val intent = Intent(context, MainActivity::class.java)
                .putExtra("tab", tab)
            context.startActivity(intent)
        }
    }
}
