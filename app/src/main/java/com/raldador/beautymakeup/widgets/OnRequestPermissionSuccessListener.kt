/*
 * Single-method callback for reporting that a permission request succeeded.
 */
package com.raldador.beautymakeup.widgets

interface OnRequestPermissionSuccessListener {
    fun onRequestPermissionSuccess()
}
