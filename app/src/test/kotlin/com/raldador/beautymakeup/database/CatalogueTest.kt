/*
 * Robolectric tests of the catalogue tables and the AR file cache, run against files served by the
 * local server. JsonToDbHelper.init loads the tables from the server's /remote/config JSON files.
 * Each test compares the DAO answers with that same JSON read directly from the server, so the
 * expectations follow the served data rather than fixed values. Every database call goes through
 * db, which queues it with DatabaseHelper.doDatabaseOption and runs the main looper until the
 * result arrives. tearDown also clears the server property, so a stopped server's address does not
 * carry into later tests.
 */
package com.raldador.beautymakeup.database

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.utils.ArDownloadHelper
import com.raldador.beautymakeup.utils.JsonToDbHelper
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Nullable so a test can stop the server partway through and set it to null, leaving tearDown
     * nothing to stop.
     */
    private var server: StubServer? = null

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("beautymakeup.server")
    }

    /** Queues [op] as the app's callers do and waits for its result on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> db(op: (AppDatabase) -> T): T {
        // onGetResult writes result and done; they are read only after waitUntil has seen done.
        val result = arrayOfNulls<Any>(1)
        var done = false
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? = op(appDatabase)
            override fun onGetResult(r: Any?) {
                result[0] = r
                done = true
            }
        })
        // Returns only once onGetResult has run. If the callback never comes, the test fails after
        // the default timeout.
        TestSupport.waitUntil { done }
        // The cast is unchecked, so a wrong T fails at the caller's first use of the value, not
        // here.
        return result[0] as T
    }

    /**
     * Reads the server's copy of a config file, the same file the loader fetched, as a list of
     * JSON objects.
     */
    private fun served(file: String): List<JsonObject> =
        JsonParser.parseString(URL(server!!.origin() + "/remote/config/" + file).readText())
            .asJsonArray.map { it.asJsonObject }

    /**
     * Maps each config file to the table it loads into. makeup_type is not listed because its
     * count is compared with the app's bundled asset instead.
     */
    private val tables = mapOf(
        "ar_config.json" to "makeup_ar", "makeup_brand_config.json" to "makeup_brand",
        "color_with_draws_config.json" to "makeup_color", "colour_decoration_config.json" to "makeup_color_draw",
        "draw_config.json" to "makeup_draw", "makeup_goods_config.json" to "makeup_goods"
    )

    /**
     * Counts the six mapped tables plus makeup_type, seven in all, inside one queued operation.
     */
    private fun counts(): Map<String, Int> = db { appDatabase ->
        (tables.values + "makeup_type").associateWith { table ->
            appDatabase.query("select count(*) from $table", null).use { it.moveToFirst(); it.getInt(0) }
        }
    }

    @Test
    fun catalogueLoadFillsAllSevenTablesAndAFailedFileKeepsItsTable() {
        JsonToDbHelper.init()
        val loaded = counts()
        // The table name is the assertion message, so a failure names the table whose count
        // differed.
        for ((file, table) in tables) assertEquals(table, served(file).size, loaded[table])
        val kinds = RuntimeEnvironment.getApplication().assets.open("json/makeup_kind_config.json")
            .reader().use { JsonParser.parseReader(it).asJsonArray.size() }
        assertEquals(kinds, loaded["makeup_type"])
        // Stops the test from passing by comparing empty tables with empty files.
        assertTrue(loaded.values.all { it > 0 })

        // Offline every file fails: the tables keep what the last load gave them.
        server!!.stop()
        server = null
        JsonToDbHelper.init()
        // Comparing the whole maps checks every table at once: a failed load must neither clear
        // nor change any of them.
        assertEquals(loaded, counts())
    }

    @Test
    fun tryOnMenusFindGoodsColoursShadesAndPaletteDraws() {
        JsonToDbHelper.init()
        val goods = served("makeup_goods_config.json")
        val brandNames = served("makeup_brand_config.json").associate { it["id"].asInt to it["name"].asString }
        val strengths = served("draw_config.json").associate { it["id"].asInt to it["strength"].asFloat }
        val types = db { it.makeupDao().getMakeupType() }
        // Seven types are expected; this is a fixed count, not one read from the served data.
        assertEquals(7, types.size)
        for (type in types) {
            // the brands of a type, then each brand's goods, a product's colours and a colour's shades
            val ofType = goods.filter { it["kind"].asInt == type.id }
            val brands = db { it.makeupDao().getBrandByMakeupType(type.id) }
            assertEquals(ofType.map { it["brand"].asInt }.toSet(), brands.map { it.id }.toSet())
            brands.forEach { assertEquals(brandNames[it.id], it.name) }
            for (brand in brands) {
                val rows = db { it.makeupDao().getGoodsByBrandAndMakeupType(type.id, brand.id) }
                assertEquals(ofType.filter { it["brand"].asInt == brand.id }.map { it["id"].asInt }.toSet(),
                    rows.map { it.id }.toSet())
                for (row in rows) {
                    // colorWithDraws holds colour ids. Comparing as sets checks that exactly those
                    // colours come back, ignoring order and duplicates.
                    val colors = db { it.makeupDao().getColorsByGoods(row.colorWithDraws) }
                    assertEquals(row.colorWithDraws.toSet(), colors.map { it.id }.toSet())
                    for (color in colors) {
                        val draws = db { it.makeupDao().getDrawsByColor(color.draws) }
                        assertEquals(color.draws.toSet(), draws.map { it.id }.toSet())
                        // A delta of 0 requires every strength to come back exactly as served.
                        draws.forEach { assertEquals(strengths[it.id]!!, it.strength, 0f) }
                    }
                }
            }
        }

        // the palette: the draws of each category, each with its AR files
        val decorations = served("colour_decoration_config.json")
        val arFiles = served("ar_config.json").associate { it["id"].asInt to it["ar"].asString }
        for (kind in 1..6) {
            val draws = db { it.makeupDao().getColorDrawsByType(kind) }
            assertEquals(decorations.filter { it["kind"].asInt == kind }.map { it["id"].asInt }.toSet(),
                draws.map { it.id }.toSet())
            for (draw in draws) {
                // Freshly loaded rows are expected to have an empty makeupAr and to be unselected.
                assertTrue(draw.makeupAr.isEmpty() && !draw.isSelected)
                val ars = db { it.makeupDao().getArsByIds(draw.Ar) }
                assertEquals(draw.Ar.toSet(), ars.map { it.id }.toSet())
                ars.forEach { assertEquals(arFiles[it.id], it.ar) }
            }
        }
    }

    @Test
    fun goodsFilterLabelsAndSearches() {
        JsonToDbHelper.init()
        val goods = served("makeup_goods_config.json")
        // Only types whose type field is 1 to 5 are checked; any other types get no search checks.
        for (type in db { it.makeupDao().getMakeupType() }.filter { it.type in 1..5 }) {
            val ofType = goods.filter { it["kind"].asInt == type.id }
            fun ids(keep: (JsonObject) -> Boolean) = ofType.filter(keep).map { it["id"].asInt }.toSet()
            // Each call passes only the filters under test. The rest are given as empty strings,
            // and the expected sets ignore them too.
            fun search(texture: String, color: String, count: String) =
                db { it.makeupDao().searchGoods(type.id, texture, color, count) }.map { it.id }.toSet()
            // the popup's labels per SDK type, and the search each pick runs in TryMakeupGoodsFragment
            val counts = db { it.makeupDao().getColorNums(type.id) }
            val textures = db { it.makeupDao().getTextures(type.id) }
            val schemes = db { it.makeupDao().getColorScheme(type.id) }
            assertEquals(ofType.map { it["colorsForEyePan"].asInt }.toSet(), counts.toSet())
            assertEquals(ofType.map { it["texture"].asString }.toSet(), textures.toSet())
            assertEquals(ofType.map { it["color"].asString }.toSet(), schemes.toSet())
            when (type.type) {
                // Colour counts are passed as text; for example, n = 4 is searched as "4".
                1 -> counts.forEach { n -> assertEquals(ids { it["colorsForEyePan"].asInt == n }, search("", "", "$n")) }
                2, 5 -> schemes.forEach { c -> assertEquals(ids { it["color"].asString == c }, search("", c, "")) }
                4 -> textures.forEach { t -> assertEquals(ids { it["texture"].asString == t }, search(t, "", "")) }
                // Tests texture on its own, then every texture and colour pair, including pairs
                // with no goods, whose search must return an empty set.
                3 -> for (t in textures) {
                    assertEquals(ids { it["texture"].asString == t }, search(t, "", ""))
                    for (c in schemes) {
                        assertEquals(ids { it["texture"].asString == t && it["color"].asString == c }, search(t, c, ""))
                    }
                }
            }
            // Placed after the checks, but it still fails the test if a type has no goods, which
            // would have made every comparison above trivially empty.
            assertTrue(ofType.isNotEmpty())
        }
    }

    @Test
    fun draftSavesListsCountsAndDeletes() {
        val draft = ArticleInfo().apply {
            // The time-based id differs from one run to the next.
            id = "draft" + System.currentTimeMillis()
            images.addAll(listOf("/sdcard/a.png", "/sdcard/b.png"))
            image = images[0]
            title = "周末妆"
            content = "先打底"
            arList.addAll(listOf(1, 3))
        }
        db { it.draftDao().insert(draft) }
        val listed = db { it.draftDao().getAll() }
        // DraftActivity hands the list on as an ArrayList
        assertTrue(listed is ArrayList<*>)
        assertEquals(listOf(draft), listed)
        assertEquals(1, db { it.draftDao().getCount() })

        // saving it again after an edit keeps one draft
        draft.title = "周末妆 2"
        // A second insert with the same id must replace the row, not add a second one.
        db { it.draftDao().insert(draft) }
        assertEquals(listOf("周末妆 2"), db { it.draftDao().getAll() }.map { it.title })

        // Deletes through the first listed object, which has the same id as the edited draft.
        db { it.draftDao().delete(listed[0]) }
        assertEquals(0, db { it.draftDao().getCount() })
        assertEquals(emptyList<ArticleInfo>(), db { it.draftDao().getAll() })
    }

    @Test
    fun arFileDownloadsOnceAndItsCachedPathIsReused() {
        val ar = "ar/lip_red.zip"
        val bytes = URL(server!!.origin() + "/remote/" + ar).readBytes()
        val paths = CopyOnWriteArrayList<String?>()
        val listener = object : ArDownloadHelper.OnGetArFilePathListener {
            override fun onGetArFilePath(fileName: String, filePath: String?) {
                paths.add("$fileName -> $filePath")
            }
        }
        ArDownloadHelper.getArFilePath(3, ar, listener)
        TestSupport.waitUntil { paths.size == 1 }
        // The listener records entries as "name -> path", so the path is whatever follows the
        // name.
        val file = File(paths[0]!!.substringAfter("$ar -> "))
        // With 3 as the first argument, the file is expected under makeup_lip in the app's
        // external files dir, keeping its file name.
        assertEquals(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "makeup_lip/lip_red.zip"), file)
        assertArrayEquals(bytes, file.readBytes())
        // The database row may be written after the callback, so it is waited for separately.
        TestSupport.waitUntil { db { it.downloadArDao().getByUrl(ar) } != null }

        // A file the server doesn't have gives no path, and nothing is stored for it.
        ArDownloadHelper.getArFilePath(3, "ar/lip_coral.zip", listener)
        TestSupport.waitUntil { paths.size == 2 }
        // A file the server lacks is reported with a null path and leaves no row for its url.
        assertEquals("ar/lip_coral.zip -> null", paths[1])
        assertEquals(null, db { it.downloadArDao().getByUrl("ar/lip_coral.zip") })

        // With the server gone the stored path still answers, and an uncached file gives no path.
        server!!.stop()
        server = null
        ArDownloadHelper.getArFilePath(3, ar, listener)
        TestSupport.waitUntil { paths.size == 3 }
        // Offline, this answer must match the first one exactly, which shows the stored row
        // answered without a download.
        assertEquals(paths[0], paths[2])
        ArDownloadHelper.getArFilePath(3, "ar/lip_pink.zip", listener)
        TestSupport.waitUntil { paths.size == 4 }
        assertEquals("ar/lip_pink.zip -> null", paths[3])
    }
}
