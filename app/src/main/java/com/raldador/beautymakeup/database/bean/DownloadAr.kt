package com.raldador.beautymakeup.database.bean

/**
 * ar_file_path is nullable, so an entry can hold a URL without a path.
 */
data class DownloadAr(
    val ar_url: String,
    val ar_file_path: String?
)
