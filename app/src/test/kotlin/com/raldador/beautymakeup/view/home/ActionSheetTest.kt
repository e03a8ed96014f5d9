/*
 * Drives the sheet that a long press on a discover-feed card opens, through the app's real
 * screens, which Screens.openMain starts as user u1. Each action opens the sheet afresh with
 * another long press on the same row. Results are checked on both sides. On the device these are
 * the clipboard, the gallery stream, the started activity and the toast. On the server, the note's
 * state is asked for directly through the Screens helpers.
 */
package com.raldador.beautymakeup.view.home

import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens.json
import com.raldador.beautymakeup.view.home.Screens.note
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.trymakeup.PublishActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.net.URL

/** The more-sheet a long press on a note card opens: own notes and other people's. */
@RunWith(RobolectricTestRunner::class)
class ActionSheetTest {
    /**
     * JUnit builds a new instance for each test, so this initializer starts one server per test,
     * and stop ends it.
     */
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        // Screens close first, because closeAll waits for requests still in flight, and those must
        // land while the server is still up.
        Screens.closeAll()
        server.stop()
    }

    private fun clip(): String {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the first item of the primary clip as text; if nothing was copied yet, primaryClip
        // is null and the test fails here.
        return cm.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun ownNoteCopiesLinkDownloadsOpensEditorAndDeletes() {
        val main = Screens.openMain()
        val rv = Screens.discover(main).binding.bRecycler
        // Position 2 in newest-first order is n5; because it belongs to u1, the sheet shows delete
        // and hides report.
        row(rv, 2).performLongClick() // n5, u1's own
        var sheet = Screens.dialog()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tv_delete)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tv_report)!!.visibility)
        sheet.findViewById<View>(R.id.tv_copy)!!.performClick()
        assertEquals("raldador://com.raldador.beautymakeup/gameleyshare?article_id=n5", clip())

        // the cover goes into the gallery, whose first picture gets id 1
        val gallery = ByteArrayOutputStream()
        // Without this registration, Robolectric's resolver has no stream for the inserted image;
        // registering the URI with id 1 captures the bytes the app writes there.
        shadowOf(main.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        row(rv, 2).performLongClick()
        Screens.dialog().findViewById<View>(R.id.tv_download)!!.performClick()
        TestSupport.waitUntil { Screens.toast() == "保存成功" }
        // The saved bytes must equal the cover fetched straight from the image URL the server
        // reports for n5.
        assertArrayEquals(URL(note(server, "n5")["image"].asString).readBytes(), gallery.toByteArray())

        row(rv, 2).performLongClick()
        Screens.dialog().findViewById<View>(R.id.tv_edit)!!.performClick()
        // The editor is not launched; only the intent's target class is checked.
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, edit.component!!.className)

        row(rv, 2).performLongClick()
        sheet = Screens.dialog()
        sheet.findViewById<View>(R.id.tv_delete)!!.performClick()
        assertEquals("已删除", Screens.toast())
        // post is used instead of ask, because ask fails on a non-zero code, and a non-zero code
        // for n5's detail is what shows the deletion reached the server.
        TestSupport.waitUntil { Screens.post(server, "/note_detail", json("noteId" to "n5"))["code"].asInt != 0 }
    }

    @Test
    fun othersNoteUnfollowsAndReports() {
        val main = Screens.openMain()
        val rv = Screens.discover(main).binding.bRecycler
        // Position 1 is n6, so the sheet takes the layout for someone else's note.
        row(rv, 1).performLongClick() // n6 by u2, whom u1 follows
        val sheet = Screens.dialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tv_delete)!!.visibility)
        sheet.findViewById<View>(R.id.tv_cancel_focus)!!.performClick()
        // The unfollow is confirmed when the server reports is_focus false for n6's uploader.
        TestSupport.waitUntil { !note(server, "n6")["is_focus"].asBoolean }

        row(rv, 1).performLongClick()
        Screens.dialog().findViewById<View>(R.id.tv_report)!!.performClick()
        assertEquals("举报成功", Screens.toast())
    }
}
