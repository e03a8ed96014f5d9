/*
 * Groups stateless helpers: an MD5 hex digest, dp-to-pixel conversion from the system display
 * density, reformatting of ISO-like timestamp strings, app version lookup through the package
 * manager, a device id generated once and kept in SpUtils, and Date formatting with a pattern the
 * caller gives. Each lookup catches its own failure and returns a fallback value instead of
 * throwing.
 */
package com.raldador.beautymakeup.utils

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.text.TextUtils
import com.raldador.beautymakeup.BmApplication
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class Utils {
    companion object{
        /**
         * Builds the lowercase 32-character hex MD5 of the string's UTF-8 bytes, two hex digits
         * per digest byte.
         */
        fun md5(content: String): String {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            val result: ByteArray = digest.digest(content.toByteArray())
            val sb = StringBuilder(result.size * 2)
            for (b in result) {
                // toHexString sign-extends negative bytes, so -1 gives "ffffffff", while a small
                // value such as 5 gives the single digit "5", which is padded to "05". Keeping
                // only the last two characters yields exactly two digits in both cases.
                var hex = Integer.toHexString(b.toInt())
                if (b < 0x10) {
                    hex = "0$hex"
                }
                sb.append(hex.substring(hex.length - 2))
            }
            return sb.toString()
        }
        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 is
         * 27.5, plus 0.5 gives 28.
         */
        fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
        @JvmStatic
        fun dpToPxs(dp: Int): Float {
            return dp * Resources.getSystem().displayMetrics.density + 0.5f
        }

        //时间格式转换
        fun changeTzTime(time: String?):String? {
            var BjTime = time
            val timeString: String = time ?: return null
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val formatter2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val d = formatter.parse(timeString)
                BjTime = formatter2.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return BjTime
        }
        /**
         * Uses the same null and parse-failure fallbacks as changeTzTime but keeps only the
         * year-month-day part. The input pattern reads the hour with hh.
         */
        fun changeTzTimeToDate(time: String?):String? {
            var BjTime = time
            val timeString: String = time ?: return null
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS")
            val formatter2 = SimpleDateFormat("yyyy-MM-dd")
            try {
                val d = formatter.parse(timeString)
                BjTime = formatter2.format(d)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return BjTime
        }

        /**
         * Falls back to 1 when the package manager cannot find this app's own package.
         */
        fun getVersionCode(): Int {
            val packageManager = BmApplication.instance.packageManager
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo(BmApplication.instance.packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return 1
        }

        /**
         * Falls back to an empty string when the lookup fails. The versionName it returns may
         * itself be null.
         */
        fun getVersionName(): String? {
            val packageManager = BmApplication.instance.packageManager
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageInfo(BmApplication.instance.packageName, 0)
                return packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * On the first call nothing is stored under random_device_id, so a random UUID is
         * generated and saved. Later calls return that same id until the stored value is cleared.
         */
        fun getDeviceId(): String {
            var device_id = SpUtils.getString("random_device_id", "")
            if (device_id.isEmpty() && TextUtils.isEmpty(device_id)) {
                device_id = UUID.randomUUID().toString()
                SpUtils.putString("random_device_id", device_id)
            }
            return device_id
        }


        /**
         * from is a SimpleDateFormat pattern, applied with the default locale and time zone.
         */
        fun getTime(date: Date?, from: String): String? { //可根据需要自行截取数据显示
            @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat(from)
            return format.format(date)
        }
    }

}
