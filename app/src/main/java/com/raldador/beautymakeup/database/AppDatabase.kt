/*
 * Declares the Room database: nine entity tables at schema version 1, three DAOs, and converters
 * that store list fields as JSON text. Room supplies the concrete subclass, and DatabaseHelper
 * opens it by name and passes it to queued options. With exportSchema false, no schema file is
 * written.
 */
package com.raldador.beautymakeup.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.database.bean.DownloadAr
import com.raldador.beautymakeup.database.bean.MakeupAr
import com.raldador.beautymakeup.database.bean.MakeupBrand
import com.raldador.beautymakeup.database.bean.MakeupColor
import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupGoods
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.database.dao.DownloadArDao
import com.raldador.beautymakeup.database.dao.DraftDao
import com.raldador.beautymakeup.database.dao.MakeupDao
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo

/**
 * Each class listed here becomes a table. If any entity's fields change while version stays 1,
 * Room refuses to open a database file created under the earlier schema.
 */
@Database(
    entities = [MakeupType::class, MakeupAr::class, MakeupBrand::class, MakeupColor::class,
        MakeupColorDraw::class, MakeupDraw::class, MakeupGoods::class, DownloadAr::class,
        ArticleInfo::class],
    version = 1,
    exportSchema = false
)
/**
 * Registers Converters for every entity and DAO in this database, so any ArrayList column of these
 * four element types goes through it.
 */
@TypeConverters(AppDatabase.Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun makeupDao(): MakeupDao

    abstract fun downloadArDao(): DownloadArDao

    abstract fun draftDao(): DraftDao

    /**
     * List columns are stored as JSON text. A list Gson left null reads back empty.
     */
    class Converters {
        /**
         * One Gson instance is shared by all conversions made through this Converters object.
         */
        private val gson = Gson()

        /**
         * Example: a list of 1 and 2 is stored as "[1,2]", and a null list is stored as the text
         * "null".
         */
        @TypeConverter
        fun fromIntList(list: ArrayList<Int>?): String = gson.toJson(list)

        /**
         * The TypeToken keeps the Int element type at runtime. A null column or the text "null"
         * makes fromJson return null, and the elvis operator then gives a new empty list.
         */
        @TypeConverter
        fun toIntList(json: String?): ArrayList<Int> =
            gson.fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type) ?: ArrayList()

        @TypeConverter
        fun fromStringList(list: ArrayList<String>?): String = gson.toJson(list)

        @TypeConverter
        fun toStringList(json: String?): ArrayList<String> =
            gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()

        /**
         * Gson writes each TopicInfo by its field names id, name and image. Renaming a field means
         * text stored earlier no longer fills it.
         */
        @TypeConverter
        fun fromTopicList(list: ArrayList<TopicInfo>?): String = gson.toJson(list)

        @TypeConverter
        fun toTopicList(json: String?): ArrayList<TopicInfo> =
            gson.fromJson(json, object : TypeToken<ArrayList<TopicInfo>>() {}.type) ?: ArrayList()

        @TypeConverter
        fun fromCommentList(list: ArrayList<CommentInfo>?): String = gson.toJson(list)

        /**
         * Follows the same pattern for comments: null or "null" reads back as an empty list.
         */
        @TypeConverter
        fun toCommentList(json: String?): ArrayList<CommentInfo> =
            gson.fromJson(json, object : TypeToken<ArrayList<CommentInfo>>() {}.type) ?: ArrayList()
    }
}
