/*
 * Robolectric tests that drive the edit-profile screen through its birthday and city pickers and
 * its avatar flow, then poll the stub server until the stored user u1 carries the chosen values.
 * Each test begins at Mine.editScreen() and talks to the StubServer held by its test instance. The
 * avatar test fills Media.images with generated pictures and registers Media so the album screen
 * lists them. It builds each started activity by hand from the captured intent, then feeds the
 * results back in order: clip to album, then album to edit screen.
 */
package com.raldador.beautymakeup.widgets

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.my.activity.ClipImageActivity
import com.raldador.beautymakeup.view.my.activity.PhotoAlbumActivity
import com.raldador.beautymakeup.view.home.Screens
import com.raldador.beautymakeup.view.my.Mine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import stubserver.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/** The widgets the edit-profile screen uses (pickers, album, avatar clip), reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own server here and
     * stop() shuts it down.
     */
    private val server: StubServer = TestSupport.startServer()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun editProfilePicksBirthdayAndCityAndSavesThem() {
        val edit = Mine.editScreen()

        // The birthday picker opens on this month and day of 1990 and reports what its wheels hold.
        edit.findViewById<View>(R.id.tv_birthday)!!.performClick()
        val year = edit.findViewById<WheelView>(R.id.year)!!
        // displayedValues indexed by the wheel's value gives the label the wheel shows now.
        assertEquals("1990年", year.displayedValues[year.value])
        // A hidden hour wheel means the picker offers a date only.
        assertEquals(View.GONE, edit.findViewById<View>(R.id.hour)!!.visibility)
        edit.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Builds the expected text from today's month and day with the year set to 1990. For
        // example, opening on 5 March gives "1990-03-05".
        val opened = Calendar.getInstance()
        opened.set(1990, opened[Calendar.MONTH], opened[Calendar.DAY_OF_MONTH])
        val birthday = SimpleDateFormat("yyyy-MM-dd").format(opened.time)
        assertEquals(birthday, edit.findViewById<TextView>(R.id.tv_birthday)!!.text.toString())
        // After 确定 the picker is gone, so no year wheel is left in the screen's views.
        assertNull(edit.findViewById<View>(R.id.year))

        // The city picker's first province, city and district are 北京市 / 北京市 / 东城区.
        edit.findViewById<View>(R.id.tv_area)!!.performClick()
        val content = edit.findViewById<ViewGroup>(android.R.id.content)!!
        // The city picker's confirm button is found by its text anywhere under the content view.
        textView(content, "确定")!!.performClick()
        assertEquals("北京市东城区", edit.findViewById<TextView>(R.id.tv_area)!!.text.toString())
        assertNull(textView(content, "确定"))

        // Saving happens in the background, so the test polls the server until both fields match.
        TestSupport.waitUntil {
            val profile = Mine.user(server, "u1")
            profile["birthday"].asString == birthday && profile["address"].asString == "北京市东城区"
        }
    }

    /** The device's images as the media store lists them: two albums. */
    class Media : ContentProvider() {
        override fun onCreate() = true
        /**
         * The query ignores the uri, selection and order. Each row puts the path first and the
         * album name second, so the projection must list those two columns in that order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { images.forEach { addRow(arrayOf(it.first, it.second)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * The avatar test appends a.png (Camera) and then b.png (Screenshots), so index 1 is
             * the Screenshots picture.
             */
            val images = ArrayList<Pair<String, String>>()
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    fun avatarFromAnAlbumIsClippedSquareShownAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // each picture 200x100: left half red, right half blue
        for ((name, album) in listOf("a.png" to "Camera", "b.png" to "Screenshots")) {
            // Pixels at x 0 to 99 are red and x 100 to 199 are blue.
            val picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
            Canvas(picture).apply {
                drawColor(Color.RED)
                drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
            }
            val file = File(app.cacheDir, name)
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Media.images.add(file.absolutePath to album)
        }
        // "media" is the MediaStore authority, so media queries go to Media.
        Robolectric.setupContentProvider(Media::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val edit = Mine.editScreen()

        edit.findViewById<View>(R.id.iv_user_portrait)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_photo_album)!!.performClick()
        // The started album intent is captured, not run, so it can be built at 130 and its result
        // handed back at 171.
        val toAlbum = shadowOf(edit).nextStartedActivityForResult
        // The paused executor holds the album-loading task, so the title can be tapped before any
        // album exists. runAll releases it.
        val loading = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(loading)
        val album = Robolectric.buildActivity(PhotoAlbumActivity::class.java, toAlbum.intent).setup().get()
        // while the albums load, the title drops down no album
        album.findViewById<View>(R.id.tv_title)!!.performClick()
        // Dismissing the empty drop-down lets the next title tap open a fresh one, which is then
        // read through latestPopupWindow.
        shadowOf(app).latestPopupWindow.dismiss()
        loading.runAll()
        val grid = album.findViewById<GridView>(R.id.gv_album)!!
        // Before an album is picked, the grid shows both pictures.
        TestSupport.waitUntil { grid.adapter.count == 2 }
        // 确定 with no picture picked has nothing to clip
        album.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // The safe call covers the case where nothing was started at all.
        assertNotEquals(ClipImageActivity::class.java.name, shadowOf(album).peekNextStartedActivity()?.component?.className)

        // the albums list drops down with its rows in sight: picking Screenshots shows its one picture
        album.findViewById<View>(R.id.tv_title)!!.performClick()
        val albums = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_photo_album)!!
        // Rows exist only after layout: one row per album.
        TestSupport.waitUntil { albums.isLaidOut && albums.childCount == 2 }
        val row = albums.getChildAt(1)
        val shown = Rect()
        assertTrue(row.getGlobalVisibleRect(shown))
        // A visible rect the size of the whole row means the popup does not cut the row off.
        assertEquals(row.width to row.height, shown.width() to shown.height())
        row.performClick()
        assertEquals("Screenshots", album.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        TestSupport.waitUntil { grid.adapter.count == 1 && grid.childCount == 1 }
        grid.getChildAt(0).findViewById<View>(R.id.iv_photo)!!.performClick()
        album.findViewById<View>(R.id.tv_confirm)!!.performClick()

        val toClip = shadowOf(album).nextStartedActivityForResult
        // The clip screen gets b.png's file path in the "uri" extra.
        assertEquals(Media.images[1].first, toClip.intent.getStringExtra("uri"))
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, toClip.intent).setup().get()
        // Clipping needs a measured frame, so the test waits for a nonzero width.
        TestSupport.waitUntil { clip.findViewById<View>(R.id.clipViewLayout)!!.width > 0 }
        clip.findViewById<View>(R.id.btn_ok)!!.performClick()
        val clipped = shadowOf(clip).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)

        // the saved crop is the framed square of the middle of the picture
        val saved = BitmapFactory.decodeStream(File(clipped.data!!.path!!).inputStream())
        // The crop is a square around the picture's middle, so it straddles x=100. The point a
        // quarter across is red and the point three quarters across is blue.
        assertEquals(saved.width, saved.height)
        assertEquals(Color.RED, nearest(saved.getPixel(saved.width / 4, saved.height / 2)))
        assertEquals(Color.BLUE, nearest(saved.getPixel(saved.width * 3 / 4, saved.height / 2)))

        // The album passes the clip result on as its own result with the same data, which the edit
        // screen then receives.
        shadowOf(album).receiveResult(toClip.intent, Activity.RESULT_OK, clipped)
        assertEquals(clipped.data, shadowOf(album).resultIntent.data)
        shadowOf(edit).receiveResult(toAlbum.intent, Activity.RESULT_OK, shadowOf(album).resultIntent)
        // The stored cover must end with the file name of the saved crop.
        TestSupport.waitUntil { Mine.user(server, "u1")["user_cover"].asString.endsWith(clipped.data!!.lastPathSegment!!) }
    }

    /** Red or blue, whichever the JPEG's colour is closest to. */
    private fun nearest(color: Int) = if (Color.red(color) > Color.blue(color)) Color.RED else Color.BLUE

    /**
     * Searches depth first, returns the first TextView in child order whose text equals the given
     * text, and returns null if none matches.
     */
    private fun textView(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
