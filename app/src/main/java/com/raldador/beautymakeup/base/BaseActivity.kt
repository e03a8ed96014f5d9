/*
 * A base activity for screens that use a view binding. It inflates the binding by reflection,
 * routes network callbacks to the UI thread, and shows a shared loading dialog and toasts.
 * onCreate registers the activity with BmAppManager, inflates the binding from the subclass's type
 * argument, and sets dark status bar text. It then calls the subclass's initData and only
 * afterwards assigns mLauncher. onResume may offer to open an article or user page named in a
 * copied share link, remembering the handled text in SpUtils. onDestroy cancels this activity's
 * requests through RequestManager and unregisters it. Font scale is pinned to defaults, and
 * tapping outside a focused EditText hides the keyboard.
 */
package com.raldador.beautymakeup.base

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.dialog.LoadingDialog
import com.raldador.beautymakeup.dialog.RequestPremissDialog
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.utils.StatusBarUtil
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.ArticleDetailRequest
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.request.UserInfoRequest
import com.raldador.beautymakeup.widgets.OnRequestPermissionSuccessListener

import java.lang.reflect.ParameterizedType

/**
 * VB is the binding class named as the first type argument where a subclass extends this class,
 * and onCreate calls that class's static inflate(LayoutInflater) to create it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), OnRequestListener {
    /**
     * Assigned only when the subclass's direct superclass is parameterized; otherwise it stays
     * uninitialized, and reading it, as setStatusBarPadding does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Kept so that the next showToast can cancel this toast before showing a new one.
     */
    var toast: Toast? = null
    var loadingDialog: LoadingDialog? = null

    var mBound = false
    /**
     * Assigned once by initRequestPermission, which runs after initData, so launch calls made
     * while initData runs find it null and do nothing.
     */
    var mLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Held until both permissions are reported granted, then cleared so that it fires at most once
     * per request.
     */
    var onRequestPermissionSuccessListener: OnRequestPermissionSuccessListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BmAppManager.addActivity(this)
        val superclass = javaClass.genericSuperclass
        if (superclass is ParameterizedType) {
            // For example, a class declared as extending BaseActivity<ActivityLoginBinding> yields
            // ActivityLoginBinding here.
            val type = superclass.actualTypeArguments[0]
            val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because the generated inflate method is static.
            binding = method.invoke(null, layoutInflater) as VB
            setContentView(binding.root)
        }
        setStatusBarTextColor(true)
        // initData runs after setContentView, so subclasses may use binding inside it.
        initData()
        initRequestPermission()
    }

    override fun onResume() {
        super.onResume()

        // The clipboard is examined only when a non-empty "sc" string has been stored.
        if (!TextUtils.isEmpty(SpUtils.getString("sc", ""))) {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A null primary clip leaves item and text null, and then nothing happens.
            val item: ClipData.Item? = cm.primaryClip?.getItemAt(0)
            val text = item?.text
            if (text != null) {
                val link = text.toString()

                // The last handled text is reread from SpUtils on each resume, so the same
                // clipboard text prompts only once, even after a restart.
                BmApplication.instance.lastLink = SpUtils.getString("last_copy_link", "")
                if (BmApplication.instance.lastLink == link) {
                    return
                } else {
                    // The text is saved before the user answers, so cancelling the dialog also
                    // suppresses later prompts for it.
                    BmApplication.instance.lastLink = link
                    SpUtils.putString("last_copy_link", link)
                    if (link.startsWith("raldador://com.raldador.beautymakeup/gameleyshare?article_id=")) {
                        DialogHint(this).setMessage("有复制的帖子链接，是否跳转")
                            .setOnConfirmListener(object : DialogHint.OnConfirmListener {
                                override fun onConfirm() {
                                    // 61 is the length of the article_id prefix above, so this
                                    // keeps only the text after "article_id=".
                                    val articleId = link.substring(61)
                                    // This request has its own listener, not the activity, so
                                    // onRequestSuccessOnUi, onRequestFailureOnUi and their
                                    // hideLoading calls are not used for it.
                                    sendRequest(ArticleDetailRequest(articleId), ArticleInfo::class.java, object : OnRequestListener {
                                        override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
                                            runOnUiThread {
                                                showToast(response.message)
                                            }
                                        }

                                        override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
                                            runOnUiThread {
                                                if (response.data != null) {
                                                    val articleInfo = response.data as ArticleInfo
                                                    FindOutDetailActivity.start(this@BaseActivity, articleInfo)
                                                }
                                            }
                                        }
                                    })
                                    // The clipboard is emptied as soon as the request is sent,
                                    // before any response. On the next resume the empty text
                                    // differs from the saved link, so it is saved in its place and
                                    // matches neither prefix.
                                    val mClipData = ClipData.newPlainText("simple text", "")
                                    cm.setPrimaryClip(mClipData)
                                }
                            })
                            .show()

                    } else if (link.startsWith("raldador://com.raldador.beautymakeup/gameleyshare?user_id=")) {
                        DialogHint(this).setMessage("有复制的UP主链接，是否跳转")
                            .setOnConfirmListener(object : DialogHint.OnConfirmListener {
                                override fun onConfirm() {
                                    // 58 is the length of the user_id prefix, so this keeps only
                                    // the text after "user_id=".
                                    val id = link.substring(58)
                                    // On success the page is opened with the user_id from the
                                    // response, not with the text taken from the link.
                                    sendRequest(UserInfoRequest(id), UserInfo::class.java, object : OnRequestListener {
                                        override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
                                            runOnUiThread {
                                                showToast(response.message)
                                            }
                                        }

                                        override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
                                            runOnUiThread {
                                                if (response.data != null) {
                                                    val userInfo = response.data as UserInfo
                                                    UserInfoActivity.start(this@BaseActivity, userInfo.user_id)
                                                }
                                            }
                                        }
                                    })
                                    val mClipData = ClipData.newPlainText("simple text", "")
                                    cm.setPrimaryClip(mClipData)
                                }
                            })
                            .show()
                    }
                }
            }

        }
    }

    /**
     * Differs from sendRequestForList only in the third argument passed to
     * RequestManager.sendRequest, false here and true there.
     */
    fun sendRequest(
        baseRequest: BaseRequest,
        clazz: Class<*>?,
        listener: OnRequestListener?
    ) {
        RequestManager.sendRequest(baseRequest, clazz, false, listener)
    }

    fun sendRequestForList(
        baseRequest: BaseRequest,
        clazz: Class<*>?,
        listener: OnRequestListener?
    ) {
        RequestManager.sendRequest(baseRequest, clazz, true, listener)
    }

    /**
     * Called once from onCreate, after the binding is set as content and before mLauncher is
     * registered.
     */
    abstract fun initData()

    /**
     * 设置布局沉浸
     * @param isDarkText 状态栏字体是否是深色的
     */
    open fun setFitSystemBar(isDarkText: Boolean) {
        StatusBarUtil.setImmersiveStatusBar(this, isDarkText)
    }

    /**
     * 给全屏设置状态栏高度的padding
     */
    open fun setStatusBarPadding() {
        // The left, right and bottom padding are all set to 0, replacing any padding the layout
        // gave the root.
        binding.root.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
    }

    /**
     * 设置状态栏字体
     * @param isDarkText 是否是深色
     */
    open fun setStatusBarTextColor(isDarkText: Boolean) {
        StatusBarUtil.setStatusBarTextColor(this, isDarkText)
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        // The dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, false)
        }
        // Checking isShowing prevents a second show() call on a dialog that is already visible.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    /**
     * 隐藏加载动画
     */
    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * 显示提示
     * @param strRes 提示id
     */
    open fun showToast(strRes: Int) {
        // Resolves the string resource and uses the String overload, so the same empty check and
        // cancelling apply.
        showToast(resources.getString(strRes))
    }

    /**
     * 显示提示消息
     * @param msg 提示字符串
     */
    open fun showToast(msg: String?) {
        // Null or empty messages are ignored, and any toast still on screen is cancelled so that
        // messages replace each other instead of queuing.
        if (!TextUtils.isEmpty(msg)) {
            if (toast != null) {
                toast?.cancel()
            }
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RequestManager.cancel(this)
        // the cancelled requests never reach hideLoading, so the dialog is dismissed here
        hideLoading()
        BmAppManager.removeActivity(this)
    }

    /**
     * Request callbacks are posted to the UI thread, so subclass handlers may touch views. One
     * posted just before onDestroy cancelled its request is dropped there.
     */
    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        runOnUiThread {
            if (!isDestroyed) onRequestFailureOnUi(request, response)
        }
    }

    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        runOnUiThread {
            if (!isDestroyed) onRequestSuccessOnUi(request, response)
        }
    }

    /**
     * 请求失败，统一在ui线程执行
     * @param request
     * @param response
     */
    open fun onRequestFailureOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        // Subclasses that override this without calling super must hide the loading dialog
        // themselves.
        hideLoading()
        showToast(response.message)
    }

    /**
     * 请求成功，统一在ui线程执行
     * @param request
     * @param response
     */
    open fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        hideLoading()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources calls the getResources override below, which resets the scale before
        // super handles the change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // Any scale other than 1, such as 1.3 from the system font size setting, is replaced by
        // the default configuration, so the scale becomes 1.0 again.
        if (resources.configuration.fontScale != 1f) {
            val newConfiguration = Configuration()
            newConfiguration.setToDefaults() //api会以这个为标准，使字体在不同的设备上都正常。
            resources.updateConfiguration(newConfiguration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * The keyboard check runs only on ACTION_DOWN, and the event is always passed on to super, so
     * the tapped view still gets it.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            val v = currentFocus      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyboard(v, me)) { //判断用户点击的是否是输入框以外的区域
                hideInput() //收起键盘
            }

        }
        return super.dispatchTouchEvent(me)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    open fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {

        // The focused EditText's window position is compared with the touch point. For an EditText
        // at (20, 100) that is 300 by 50, a tap at (150, 120) returns false and one at (150, 200)
        // returns true. Because the comparisons are strict, a tap exactly on the edge counts as
        // outside.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            //判断触屏的位置是否在EditText内，如果不在，则视为点击到别处。隐藏键盘
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }

        // With no focus, or focus on a view that is not an EditText, the keyboard is left alone.
        return false
    }

    open fun showInput(et: EditText) {
        et.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏软件盘
     */
    protected open fun hideInput() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null if the window has no decor view yet; then nothing is hidden.
        val v = window.peekDecorView()
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Each call replaces the stored listener. Only CAMERA is checked here, although the launcher
     * asks for CAMERA and READ_EXTERNAL_STORAGE together.
     */
    fun requestNeedPermissions(listener: OnRequestPermissionSuccessListener?) {
        onRequestPermissionSuccessListener = listener
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onRequestPermissionSuccessListener?.onRequestPermissionSuccess()
            onRequestPermissionSuccessListener = null
        } else {
            val dialog = RequestPremissDialog(
                this,
                object : RequestPremissDialog.OnConfirmListener {
                    override fun onConfirm(result: Boolean) {
                        // If the user declines in the dialog, nothing is requested and the
                        // listener stays stored until the next call replaces it.
                        if (result) {
                            if (ContextCompat.checkSelfPermission(
                                    this@BaseActivity,
                                    Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {

                                onRequestPermissionSuccessListener?.onRequestPermissionSuccess()
                                onRequestPermissionSuccessListener = null
                            } else {
                                // With no rationale to show, a second refusal means the system
                                // dialog will not appear again. Once the "request_permissions"
                                // flag is set, the user is sent to the app's settings page
                                // instead. With a rationale (refused once), the system dialog
                                // is shown again.
                                if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                    if (SpUtils.getBoolean("request_permissions", false)) {
                                        //确定之后前往权限设置
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        // The package URI makes the settings intent open this
                                        // app's own details page.
                                        val uri = Uri.fromParts(
                                            "package",
                                            packageName, null
                                        )
                                        intent.data = uri
                                        startActivity(intent)


                                    } else {
                                        SpUtils.putBoolean("request_permissions", true)
                                        mLauncher?.launch(
                                            arrayOf(
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                            )
                                        )
                                    }

                                } else {
                                    mLauncher?.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
                                }
                            }
                        }
                    }
                })
            dialog.show()

        }

    }

    fun initRequestPermission() {

        // The elvis keeps a single registration if this is called again. Being called from
        // onCreate, it registers before the activity starts, which registerForActivityResult
        // requires.
        mLauncher = mLauncher ?:
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The listener fires only when the result contains both permissions and both are
                // true. If either is missing or denied, nothing happens and the listener stays
                // stored.
                if (it[android.Manifest.permission.CAMERA] != null && it[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null) {

                    if (it[android.Manifest.permission.CAMERA] == true && it[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true) {

                        onRequestPermissionSuccessListener?.onRequestPermissionSuccess()
                        onRequestPermissionSuccessListener = null
                    }
                }
            }
    }
}
