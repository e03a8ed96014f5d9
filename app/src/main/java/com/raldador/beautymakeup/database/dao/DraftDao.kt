/*
 * Room DAO that stores ArticleInfo drafts in article_draft. Insert overwrites a draft with the
 * same primary key, delete matches by primary key, and getCount counts rows without loading them.
 */
package com.raldador.beautymakeup.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.raldador.beautymakeup.view.home.bean.ArticleInfo

@Dao
interface DraftDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(articleInfo: ArticleInfo)

    @Query("select * from article_draft")
    fun getAll(): List<ArticleInfo>

    @Query("select count(*) from article_draft")
    fun getCount(): Int

    @Delete
    fun delete(articleInfo: ArticleInfo)

}
