/*
 * Refreshes seven makeup tables from JSON: six files are downloaded from a remote config folder
 * and one is read from the bundled assets. init hands the work to insertData, which runs it inside
 * DatabaseHelper's onOption callback; there each source is fetched in a fixed order. insertUrlData
 * and the private insertData both read the whole text, turn it into a typed list through fromJson,
 * and then swap the table contents through makeupDao. A failure in one source is caught and
 * reported as false, and the remaining sources still load.
 */
package com.raldador.beautymakeup.utils

import android.content.res.AssetManager
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupAr
import com.raldador.beautymakeup.database.bean.MakeupBrand
import com.raldador.beautymakeup.database.bean.MakeupColor
import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupGoods
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.net.RequestManager
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request

object JsonToDbHelper {
    fun init() {
        insertData("level", BmApplication.getInstance().assets)
    }

    fun insertData(level: String, assetManager: AssetManager) {
        // insertUrlData makes blocking network calls inside onOption, so this work relies on
        // onOption not running on the main thread.
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            // Each source is loaded independently, so one failure does not stop the rest. The
            // result counts successes from 0 to 7, and onGetResult ignores it.
            override fun onOption(appDatabase: AppDatabase): Any {

                // The third argument selects the table and must match the when branches in
                // insertUrlData.
                var completeCount: Int =
                    if (insertUrlData("ar_config.json", appDatabase, 1)) 1 else 0
                // Sources load one after another, and each finishes before the next starts. If
                // only the brand download fails, completeCount ends at 6.
                completeCount +=
                    if (insertUrlData("makeup_brand_config.json", appDatabase, 2)) 1 else 0
                completeCount +=
                    if (insertUrlData("color_with_draws_config.json", appDatabase, 3)) 1 else 0
                completeCount +=
                    if (insertUrlData("colour_decoration_config.json", appDatabase, 4)) 1 else 0
                completeCount +=
                    if (insertUrlData("draw_config.json", appDatabase, 5)) 1 else 0
                completeCount +=
                    if (insertUrlData("makeup_goods_config.json", appDatabase, 6)) 1 else 0
                // The kind config comes from bundled assets, not from the network.
                completeCount +=
                    if (insertData(assetManager, "json/makeup_kind_config.json", appDatabase, 7)) 1 else 0
                // The declared return type is non-null Any, so the Int is boxed before it reaches
                // onGetResult.
                return completeCount
            }

            override fun onGetResult(result: Any?) {
            }
        })
    }

    /**
     * Parsing happens before the delete, so malformed JSON throws early and leaves the existing
     * rows in place.
     */
    private fun insertData(
        assetManager: AssetManager,
        file: String,
        appDatabase: AppDatabase,
        type: Int
    ): Boolean {
        // Any exception from opening, reading, parsing or the DAO calls lands in the catch below
        // and turns into false.
        try {
            var open = assetManager.open(file)
            var inr = InputStreamReader(open)
            // use closes the reader, and with it the asset stream, even when readText throws. The
            // whole file is held in memory as one string.
            var str = inr.use { it.readText() }
            // A type outside 1 to 7 reads the file, writes nothing, and still returns true.
            when (type) {
                1 -> {
                    // The cast is unchecked because of erasure. It holds because fromJson builds
                    // elements of the class passed in. A JSON literal null makes Gson return null,
                    // so the cast throws before deleteAr runs.
                    var list = fromJson(str, MakeupAr::class.java) as List<MakeupAr>
                    // If the insert throws after the delete has run, the method returns false and
                    // the table may be left with the delete applied.
                    appDatabase.makeupDao().deleteAr()
                    appDatabase.makeupDao().insertAr(list)
                }
                2 -> {
                    var list = fromJson(str, MakeupBrand::class.java) as List<MakeupBrand>
                    appDatabase.makeupDao().deleteBrand()
                    appDatabase.makeupDao().insertBrand(list)
                }
                3 -> {
                    var list = fromJson(str, MakeupColor::class.java) as List<MakeupColor>
                    appDatabase.makeupDao().deleteColor()
                    appDatabase.makeupDao().insertColor(list)
                }
                4 -> {
                    var list = fromJson(str, MakeupColorDraw::class.java) as List<MakeupColorDraw>
                    appDatabase.makeupDao().deleteColorDraw()
                    appDatabase.makeupDao().insertColorDraw(list)
                }
                5 -> {
                    var list = fromJson(str, MakeupDraw::class.java) as List<MakeupDraw>
                    appDatabase.makeupDao().deleteDraw()
                    appDatabase.makeupDao().insertDraw(list)
                }
                6 -> {
                    var list = fromJson(str, MakeupGoods::class.java) as List<MakeupGoods>
                    appDatabase.makeupDao().deleteGoods()
                    appDatabase.makeupDao().insertGoods(list)
                }
                7 -> {
                    var list = fromJson(str, MakeupType::class.java) as List<MakeupType>
                    appDatabase.makeupDao().deleteType()
                    appDatabase.makeupDao().insertType(list)
                }

            }

            // True only means that no exception was thrown; an empty list also counts as success.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun insertUrlData(
        file: String,
        appDatabase: AppDatabase,
        type: Int
    ): Boolean {
        // execute() blocks while waiting for the network. Android throws
        // NetworkOnMainThreadException if this runs on the main thread.
        try {
            // The name is appended unchanged. For example, "draw_config.json" is fetched from the
            // config folder under that same name.
            val url =
                "https://assets-cdn.example/remote/config/" + file
            val request = Request.Builder().url(url).build()

            // execute() throws IOException on connection failures, which the catch below turns
            // into false.
            var response: okhttp3.Response =
                RequestManager.getOkHttpClient().newCall(request).execute()
            // The HTTP status is not checked, so the body of any response is parsed the same way.
            var inputStream: InputStream = response.body!!.byteStream()
            var inr = InputStreamReader(inputStream)
            // Closing the reader also closes the body stream it wraps.
            var str = inr.use { it.readText() }

            // These branches mirror the asset-based insertData, and each number maps to the same
            // table in both methods.
            when (type) {
                1 -> {
                    var list = fromJson(str, MakeupAr::class.java) as List<MakeupAr>
                    // Delete then insert replaces the whole table with the fetched list. An empty
                    // array "[]" leaves the table empty.
                    appDatabase.makeupDao().deleteAr()
                    appDatabase.makeupDao().insertAr(list)
                }
                2 -> {
                    var list = fromJson(str, MakeupBrand::class.java) as List<MakeupBrand>
                    appDatabase.makeupDao().deleteBrand()
                    appDatabase.makeupDao().insertBrand(list)
                }
                3 -> {
                    var list = fromJson(str, MakeupColor::class.java) as List<MakeupColor>
                    appDatabase.makeupDao().deleteColor()
                    appDatabase.makeupDao().insertColor(list)
                }
                4 -> {
                    var list = fromJson(str, MakeupColorDraw::class.java) as List<MakeupColorDraw>
                    appDatabase.makeupDao().deleteColorDraw()
                    appDatabase.makeupDao().insertColorDraw(list)
                }
                5 -> {
                    var list = fromJson(str, MakeupDraw::class.java) as List<MakeupDraw>
                    appDatabase.makeupDao().deleteDraw()
                    appDatabase.makeupDao().insertDraw(list)
                }
                6 -> {
                    var list = fromJson(str, MakeupGoods::class.java) as List<MakeupGoods>
                    appDatabase.makeupDao().deleteGoods()
                    appDatabase.makeupDao().insertGoods(list)
                }
                7 -> {
                    var list = fromJson(str, MakeupType::class.java) as List<MakeupType>
                    appDatabase.makeupDao().deleteType()
                    appDatabase.makeupDao().insertType(list)
                }

            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 将json数组字符串解析成指定元素类型的列表
     * @param json 需要解析的json字符串
     * @param clazz 列表元素的类型
     */
    fun fromJson(json: String, clazz: Type): Any {
        // List<clazz> type for Gson
        class ListType : ParameterizedType {
            /**
             * Gson reads the single type argument as the element class. For MakeupAr it sees
             * List<MakeupAr> and builds MakeupAr objects for each array entry.
             */
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(clazz)
            }

            /**
             * List is a top-level interface, so there is no enclosing owner type.
             */
            override fun getOwnerType(): Type? {
                return null
            }

            /**
             * Kotlin's List maps to java.util.List, for which Gson creates an ArrayList.
             */
            override fun getRawType(): Type {
                return List::class.java
            }
        }
        // A new Gson instance is made on every call. JSON that is not an array throws a
        // JsonSyntaxException, and callers catch it as a failed load.
        return Gson().fromJson(json, ListType())
    }
}
