/*
 * Splash screen that holds start-up until privacy consent is given and then logs the device in. On
 * each resume it shows PrivacyDialog while the stored "sc" value is empty. Otherwise it calls init
 * unless a login is already under way; accepting the dialog stores the value and calls init
 * directly. On failure the flag is cleared and the server message is toasted. On login success the
 * credentials are saved and MainActivity opens after one second.
 */
package com.raldador.beautymakeup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.raldador.beautymakeup.bean.LoginInfo
import com.raldador.beautymakeup.dialog.PrivacyDialog
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.home.activity.AgreementActivity
import com.umeng.analytics.MobclickAgent

class WelcomeActivity : AppCompatActivity(), OnRequestListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
    }

    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(SpUtils.getString("sc", ""))) {
            initDialog()
        } else if (!loggingIn) {
            init()
        }
    }

    // Set while a login is pending or has succeeded, so a return to this screen sends no second one.
    private var loggingIn = false

    private var dialog: PrivacyDialog? = null
    fun initDialog() {
       // The dialog stays open while the agreement page shows, so onResume on return adds no second one.
       if (dialog?.isShowing == true) return
       dialog = PrivacyDialog(this, 2, object: PrivacyDialog.OnConfirmListener {
           override fun onConfirm(which: Int) {
               // 1 finishes this screen, 2 records consent and proceeds, 3 opens the agreement
               // page; any other value does nothing.
               when(which) {
                   1 -> {
                       finish()
                   }
                   2 -> {
                       SpUtils.putString("sc", "1")
                       init()
                   }
                   3 -> {
                       startActivity(Intent(this@WelcomeActivity, AgreementActivity::class.java))
                   }
               }
           }
       })
       dialog?.show()
    }

    fun init() {
        loggingIn = true
        // Initialises the application, logs the splash event, refreshes the stored device id, then
        // sends the login request with this activity as its listener.
        BmApplication.instance.init()
        val param: MutableMap<String, Any> = HashMap()
        param["enter_splash_page"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(this, "enter_splash_page", param)
        BmApplication.instance.deviceId = Utils.getDeviceId()
        RequestManager.sendRequest(LoginRequest(Utils.getDeviceId()), LoginInfo::class.java, false, this)
    }


    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        runOnUiThread {
            // Clearing the flag lets the next onResume retry the login.
            loggingIn = false
            val toast = Toast.makeText(this@WelcomeActivity, response.message, Toast.LENGTH_SHORT)
            toast?.setGravity(Gravity.CENTER, 0, 0)
            toast?.show()
        }
    }

    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        // Only the login request is handled; any other successful request is ignored here.
        if(request.isSameUrl("http://203.0.113.10:7001/login")) {
            val info = response.data as LoginInfo

            // Credentials are written through SpUtils and also kept on BmApplication for use by
            // the rest of the app.
            SpUtils.putString("user_id", info.userId)
            SpUtils.putString("user_token", info.token)
            BmApplication.instance.userId = info.userId
            BmApplication.instance.token = info.token

            // The one-second delay keeps the splash visible before MainActivity replaces it.
            // loggingIn stays true, so a resume during that window sends no new login.
            runOnUiThread{ Handler(Looper.getMainLooper()).postDelayed(Runnable {
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                finish()
                this.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out)
            }, 1000) }
        }
    }
}
