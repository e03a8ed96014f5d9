/*
 * Serves as the base for the app's activities. On create it keeps the screen on, sets dark
 * status-bar text and registers the activity with BmAppManager. It then inflates the view binding
 * named by the subclass's type argument, sets it as content and calls initData. It also listens
 * for requests: success and failure both dismiss the shared loading dialog, and failure also
 * toasts the response message. getResources keeps text at the default font scale whatever the
 * system setting.
 */
package com.raldador.beautymakeup.base

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import android.widget.Toast.makeText
import androidx.viewbinding.ViewBinding
import com.raldador.beautymakeup.dialog.LoadingDialog
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.StatusBarUtil
import java.lang.reflect.ParameterizedType

abstract class BasicActivity<VB : ViewBinding> : Activity(), OnRequestListener {
    var mBound: Boolean = false
    lateinit var binding: VB
    /**
     * Created on the first showLoading call and reused afterwards; it is dismissed but never
     * released.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Holds the most recent toast so the next showToast can cancel it instead of queueing behind
     * it.
     */
    var toast: Toast? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // API 30 and up use the insets controller; older levels fall back to the decor view's
        // systemUiVisibility flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowsInsetsController = window.decorView.windowInsetsController
            if (windowsInsetsController != null) {
                windowsInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, // 状态栏文字设为深色
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            //window.insetsController 该属性是api30以上才有
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 设置状态栏字体颜色为黑色，Android6.0以上才有效
        }
        // Registered before the binding and initData, so BmAppManager.currentActivity already
        // returns this activity while initData runs.
        BmAppManager.addActivity(this)
        // 通过反射获取具体的ViewBinding
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // The concrete subclass must extend BasicActivity<SomeBinding> directly. Otherwise
            // the superclass is not parameterized, binding stays uninitialized and no content view
            // is set.
            val aClass = type.actualTypeArguments[0] as Class<VB>
            // Every generated binding class has a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            val declaredMethod = aClass.getMethod("inflate", LayoutInflater::class.java)
            binding = declaredMethod.invoke(null, layoutInflater) as VB
            setContentView(binding.root)
        }
        // Runs last so subclasses can use binding inside it.
        initData();
    }

    open fun setFitSystemBar(isDarkText: Boolean) {
        StatusBarUtil.setImmersiveStatusBar(this, isDarkText)
    }

    open fun setStatusBarTextColor(isDarkText: Boolean) {
        StatusBarUtil.setStatusBarTextColor(this, isDarkText)
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, false)
        }
        // The isShowing check keeps repeated calls from re-showing an open dialog.
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    open fun showToast(strRes: Int) {
        showToast(resources.getString(strRes))
    }

    /**
     * The previous toast is cancelled first, so rapid messages replace each other; each one is
     * long and centred on screen.
     */
    open fun showToast(msg: String) {
        if (toast != null) {
            toast!!.cancel()
        }
        toast = makeText(this, msg, Toast.LENGTH_LONG)
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending requests for this activity are cancelled, so their callbacks do not reach a
        // destroyed activity; nor their hideLoading, so the dialog is dismissed here.
        RequestManager.cancel(this)
        hideLoading()

        // 移除 Activity
        BmAppManager.removeActivity(this)
    }


    abstract fun initData()
    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        hideLoading()
        showToast(response.message)
    }

    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        hideLoading()
    }


    /**
     * Reading resources runs the getResources override, which resets the font scale before super
     * handles the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * If fontScale is, say, 1.3, the shared Resources is updated with a default Configuration
     * whose fontScale is 1, so later lookups size text as if the system font were unscaled.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {
            //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}
