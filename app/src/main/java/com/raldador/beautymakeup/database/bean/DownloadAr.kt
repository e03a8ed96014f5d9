/*
 * Room row keyed by AR url, holding a nullable local file path.
 */
package com.raldador.beautymakeup.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_ar")
data class DownloadAr(
    @PrimaryKey
    val ar_url: String,
    val ar_file_path: String?
)
