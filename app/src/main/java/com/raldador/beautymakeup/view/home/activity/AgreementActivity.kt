/*
 * Shows a web page in a WebView under a title bar whose click closes the screen. initData wires
 * the title click, then getWebView configures the view's settings and loads one fixed remote page
 * last, so the settings are in place before the first load.
 */
package com.raldador.beautymakeup.view.home.activity

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityAgreementBinding
import com.raldador.beautymakeup.widgets.TitleView

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {

    override fun initData() {
        // Whatever position is clicked, the screen closes, because the position argument is
        // ignored.
        binding.vTitle.setOnTitleClickListener(object : TitleView.OnTitleClickListener {
            override fun onTitleClick(position: Int) {
                finish()
                // Called right after finish so the slide animations replace the default exit
                // transition.
                overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
            }
        })
        getWebView()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun getWebView() {
        val webSettings: WebSettings = binding.wvAll.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.textSize = WebSettings.TextSize.NORMAL

        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(false)
        webSettings.domStorageEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // With the app cache off and LOAD_NO_CACHE, the page is fetched from the network rather
        // than from cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.defaultTextEncodingName = "UTF-8"

        webSettings.blockNetworkImage = false
        webSettings.displayZoomControls = false

        webSettings.allowFileAccess = true
        // Local file access stays on, but scripts in file URLs can't read other files or other
        // origins.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.wvAll.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        binding.wvAll.loadUrl("https://cdn.example/web/privacy.html")
    }

}
