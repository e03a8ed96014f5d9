/*
 * Reads and writes settings in one private preferences file, fetched from the application on each
 * access.
 */
package com.raldador.beautymakeup.utils

import android.content.Context
import android.content.SharedPreferences
import com.raldador.beautymakeup.BmApplication

/**
 * The app's settings, kept in one SharedPreferences file.
 */
object SpUtils {
    private val sp: SharedPreferences
        get() = BmApplication.getInstance().getSharedPreferences("beautymakeup", Context.MODE_PRIVATE)

    /**
     * A stored null falls back to def, so callers always get a non-null string.
     */
    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun putString(key: String, value: String) {
        // apply() writes to disk in the background, while the new value can be read at once.
        sp.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
