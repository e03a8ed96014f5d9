/*
 * Declares the same five members as com.syvavan.library.api.MaterialApi: initialise, list
 * materials by group, refresh the token, and download zips by suspending or by callback.
 */
package com.syvavan.library.sdk

import android.content.Context
import com.syvavan.library.sdk.entity.DownLoadResult
import com.syvavan.library.sdk.entity.MaterialEntity
import com.syvavan.library.sdk.listener.DownloadListener

interface MaterialModuleApi {
    fun init(context: Context, appId: String, appKey: String)
    suspend fun getDataListSync(groupId: String): List<MaterialEntity>
    fun updateTokenSync()
    suspend fun downLoadZip(url: String): DownLoadResult
    fun downLoadZip(url: String, call: DownloadListener)
}
