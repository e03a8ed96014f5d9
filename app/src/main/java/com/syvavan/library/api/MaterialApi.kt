/*
 * Declares a material service: initialise with an app id and key, fetch material lists by group,
 * refresh a token, and download a zip either suspending or with a callback.
 */
package com.syvavan.library.api

import android.content.Context
import com.syvavan.library.sdk.entity.DownLoadResult
import com.syvavan.library.sdk.entity.MaterialEntity
import com.syvavan.library.sdk.listener.DownloadListener

interface MaterialApi {
    fun init(context: Context, appId: String, appKey: String)
    suspend fun getDataListSync(groupId: String): List<MaterialEntity>
    fun updateTokenSync()
    suspend fun downLoadZip(url: String): DownLoadResult
    fun downLoadZip(url: String, call: DownloadListener)
}
