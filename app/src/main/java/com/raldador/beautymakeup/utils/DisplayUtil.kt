/*
 * Converts between dp and pixels with the system display density and reports the screen size in
 * pixels. The WindowManager is fetched on first use and kept in wm for later calls.
 */
package com.raldador.beautymakeup.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.raldador.beautymakeup.BmApplication

object DisplayUtil {
    private var wm: WindowManager? = null
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Adding 0.5 rounds to the nearest pixel; at density 2.75, 10 dp gives 27.5 + 0.5, which
        // truncates to 28.
        return (dp * displayMetrics.density + 0.5f).toInt()
    }

    fun pxToDp(pxValue: Float): Int {
        val scale: Float = Resources.getSystem().displayMetrics.density
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, giving 10.
        return (pxValue / scale + 0.5f).toInt()
    }


    fun getRealHeight(): Int {
        if (wm == null)
            wm =
                BmApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        // On API 17 and up getRealSize counts the areas taken by system bars, while the older
        // getSize path does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm!!.defaultDisplay.getRealSize(size)
        } else {
            wm!!.defaultDisplay.getSize(size)
        }
        return size.y
    }

    fun getRealWidth(): Int {
        if (wm == null)
            wm =
                BmApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm!!.defaultDisplay.getRealSize(size)
        } else {
            wm!!.defaultDisplay.getSize(size)
        }
        return size.x
    }
}
