/*
 * Groups compile-time constants: preference keys, a cache folder name, version strings and AES
 * cipher settings.
 */
package com.syvavan.library.sdk

object Constants {
    const val KEY_TOKEN = "sp_key_token"
    const val KEY_SDK_KEY = "sp_key_sdk_key"
    const val cacheFolderName = "zip"
    const val SDK_VERSION = "100"
    const val APP_VERSION = "100"
    const val iv = "IV_PLACEHOLDER__"
    const val transformation = "AES/CBC/PKCS5Padding"
}
