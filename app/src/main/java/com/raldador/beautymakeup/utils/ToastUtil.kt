/*
 * Shows a short toast with the application context, so callers need no Activity.
 */
package com.raldador.beautymakeup.utils

import android.widget.Toast
import com.raldador.beautymakeup.BmApplication

object ToastUtil {
    fun showShortToast(msg: String) {
        Toast.makeText(BmApplication.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }
}
