/*
 * Resolves a local path for an AR asset. A database lookup keyed by the file name comes first, and
 * only on a miss does the code download the file into the app's external files directory, record
 * the new path and report it. getArFilePath hands the query to DatabaseHelper and falls through to
 * downloadFile, which does its network and disk work on a new thread. On a successful download or
 * a failure, the listener is called once, with a null path when the download fails.
 */
package com.raldador.beautymakeup.utils

import android.util.Log
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.DownloadAr
import com.raldador.beautymakeup.net.RequestManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Request

object ArDownloadHelper {
    /**
     * fileName is both the database lookup key and the tail of the download URL, so the same
     * string must be passed each time for the cached row to be found.
     */
    fun getArFilePath(type: Int, fileName: String, listener: OnGetArFilePathListener) {
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? {
                return appDatabase.downloadArDao().getByUrl(fileName)
            }

            override fun onGetResult(result: Any?) {
                // A stored row without a path counts as a miss and triggers a fresh download.
                if (result != null && (result as DownloadAr).ar_file_path != null) {
                    listener.onGetArFilePath(fileName, result.ar_file_path)
                } else {
                    downloadFile(type, fileName, listener)
                }
            }
        })
    }

    fun downloadFile(type: Int, fileName: String, listener: OnGetArFilePathListener) {
        Thread(object : Runnable {
            override fun run() {
                // The type picks the subfolder; any other value maps to an empty name, so the file
                // goes straight into the external files directory.
                val folder: String = when (type) {
                    1 -> "makeup_eyeshadow"
                    2 -> "makeup_blush"
                    3 -> "makeup_lip"
                    4 -> "makeup_highlight"
                    5 -> "makeup_brow"
                    6 -> "makeup_eyeliner"
                    7 -> "makeup_eyelash"
                    else -> ""
                }
                var basePath: String? =
                    BmApplication.getInstance().getExternalFilesDir(null)?.absolutePath
                var folderPath: String? = null
                // When no external files directory is available, folderPath stays null.
                basePath?.let {
                    folderPath = basePath + File.separator + folder
                    val folderFile = File(folderPath)
                    // mkdir creates only the last level, which is enough because
                    // getExternalFilesDir has already created the base directory.
                    if (!folderFile.exists()) {
                        folderFile.mkdir()
                    }
                }
                val url =
                    "https://assets-cdn.example/remote/" + fileName
                Log.d("wyblog", "downloadFile: " + url)
                val request = Request.Builder().url(url).build()
                try {
                    RequestManager.getOkHttpClient().newCall(request).execute().use { response ->
                        // An error status (e.g. 404) carries no AR file, so it fails like any other.
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        var inputStream: InputStream = response.body!!.byteStream()
                        // Keeps only the part from the last slash on, e.g. "lip/red.zip" gives
                        // "/red.zip", which File(parent, child) still places inside folderPath.
                        val index = fileName.lastIndexOf("/")
                        val name = if (index != -1) {
                            fileName.substring(index)
                        } else {
                            fileName
                        }

                        val newFile = File(folderPath, name)
                        FileOutputStream(newFile).use { fos ->
                            var len: Int
                            val buffer = ByteArray(1024)

                            // read returns -1 at the end of the stream, which ends the copy; each
                            // pass writes only the len bytes actually read.
                            while (inputStream.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                            fos.flush()
                        }

                        // This runs on the download thread, not the caller's thread.
                        listener.onGetArFilePath(fileName, newFile.absolutePath)
                        // Remember the local path so the next request skips the download
                        DatabaseHelper.getAppDatabase().downloadArDao()
                            .insert(DownloadAr(fileName, newFile.absolutePath))
                    }
                } catch (e: Exception) {
                    // On any failure the listener gets a null path and nothing is stored.
                    e.printStackTrace()
                    listener.onGetArFilePath(fileName, null)
                }
            }
        }).start()
    }

    /**
     * Receives the requested fileName together with the local absolute path, or null when no file
     * could be obtained.
     */
    interface OnGetArFilePathListener {
        fun onGetArFilePath(fileName: String, filePath: String?)
    }
}
