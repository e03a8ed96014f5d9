/*
 * Room DAO for the download_ar table. Inserts replace any row with the same primary key, and
 * lookups go by ar_url or return every row.
 */
package com.raldador.beautymakeup.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.beautymakeup.database.bean.DownloadAr

@Dao
interface DownloadArDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadAr: DownloadAr)

    /**
     * Returns null when no row has that URL.
     */
    @Query("select * from download_ar where ar_url=:arUrl")
    fun getByUrl(arUrl: String): DownloadAr?

    @Query("select * from download_ar")
    fun getAll(): List<DownloadAr>
}
