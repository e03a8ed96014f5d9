package com.raldador.beautymakeup.utils

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers: content drawn under a transparent status bar, and dark or light bar text.
 */
@Suppress("DEPRECATION")
object StatusBarUtil {
    /**
     * Lays the content out under a transparent status bar.
     * @param isDarkText 状态栏字体是否是深色的
     */
    fun setImmersiveStatusBar(activity: Activity, isDarkText: Boolean) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarTextColor(activity, isDarkText)
    }

    fun setStatusBarTextColor(activity: Activity, isDarkText: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (isDarkText) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    /**
     * A navigation bar takes the part of the real screen that the app's display area leaves out.
     */
    fun checkDeviceHasNavigationBar(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.y > usable.y || real.x > usable.x
    }

    fun getNavigationBarHeight(activity: Activity): Int = systemDimen("navigation_bar_height")

    private fun systemDimen(name: String): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
