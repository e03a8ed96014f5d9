/*
 * Exercises commenting on a note from its detail screen and from the follow feed's comment sheet,
 * and liking comments and replies. Each test opens screens through Screens as user u1 and acts
 * through the views as a user would. It then reads the comment list straight from the server with
 * the comments helper to confirm what was stored. Sends go through onEditorAction with
 * IME_ACTION_SEND, the same path as the keyboard's send key. Position 6 of the discover feed is
 * n1, which has two top-level comments; position 0 of the follow feed is n7, which has none.
 */
package com.raldador.beautymakeup.view.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.gson.JsonArray
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens.json
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.adapter.CommentAdapter
import com.raldador.beautymakeup.view.home.adapter.FocusAdapter
import com.raldador.beautymakeup.view.home.fragment.FocusFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Comments and replies on a note, their likes, and the comment sheet of the follow feed. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, and stop ends it.
     */
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        // Screens close before the server stops, so requests still in flight land while it is
        // still answering.
        Screens.closeAll()
        server.stop()
    }

    /**
     * Fetches a note's comments from the server as the logged-in user; ask asserts code 0, so a
     * refused request fails the test right here.
     */
    private fun comments(noteId: String): JsonArray = Screens.ask(server, "/request_comment", json("noteId" to noteId)).asJsonArray

    @Test
    fun commentAndReplyInDetail() {
        val b = Screens.openNote(Screens.openMain(), 6).binding // n1
        // The comment list loads after the screen shows, so the test waits for n1's two comments
        // before sending anything.
        TestSupport.waitUntil { b.plRecycler.adapter?.itemCount == 2 }

        // blank text is refused before anything is sent
        b.etCommentContent.setText("   ")
        b.etCommentContent.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("请输入评论内容", Screens.toast())
        // Still two on the server proves the blank text never left the app.
        assertEquals(2, comments("n1").size())

        b.etCommentContent.setText("学会了")
        b.etCommentContent.onEditorAction(EditorInfo.IME_ACTION_SEND)
        TestSupport.waitUntil { b.plRecycler.adapter?.itemCount == 3 }
        assertEquals("评论成功", Screens.toast())
        // tvComment counts replies as well: it showed 4 while the list held two comments, and
        // becomes 5 with this one.
        assertEquals("5", b.tvComment.text.toString())
        assertEquals("学会了", comments("n1")[2].asJsonObject["content"].asString)

        // tapping a comment makes the next send a reply to it
        row(b.plRecycler, 0).performClick()
        assertEquals("回复@橘子不酸:", b.etCommentContent.hint.toString())
        b.etCommentContent.setText("同款画法")
        b.etCommentContent.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // A reply adds no top-level row, so the wait is on the total reaching 6 instead of the
        // item count.
        TestSupport.waitUntil { b.tvComment.text.toString() == "6" }
        val replies = comments("n1")[0].asJsonObject["reply"].asJsonArray
        assertEquals("同款画法", replies.last().asJsonObject["content"].asString)
        // The reply is stored under comment 0, with u1 as its author.
        assertEquals("u1", replies.last().asJsonObject["user_id"].asString)
    }

    @Test
    fun likeACommentAndAReply() {
        val b = Screens.openNote(Screens.openMain(), 6).binding // n1: u1 likes c1, not its reply c2
        // row scrolls the first comment into view, so its view holder exists before the cast
        // below.
        row(b.plRecycler, 0)
        val c1 = b.plRecycler.findViewHolderForAdapterPosition(0) as CommentAdapter.FindHolder
        // Selected means u1 already likes c1; one click unlikes it, and the shown count drops to 0
        // at once, before the server confirms.
        assertTrue(c1.mBinding.tvLike.isSelected)
        c1.mBinding.tvLike.performClick()
        assertEquals("0", c1.mBinding.tvLike.text.toString())
        TestSupport.waitUntil { !comments("n1")[0].asJsonObject["is_like"].asBoolean }

        // Replies sit in a nested RecyclerView inside the comment's row, so the reply's like is
        // found through that inner list.
        val c2 = row(c1.mBinding.rvReplyComment, 0).findViewById<android.widget.TextView>(R.id.tv_like)!!
        c2.performClick()
        assertTrue(c2.isSelected)
        TestSupport.waitUntil { comments("n1")[0].asJsonObject["reply"].asJsonArray[0].asJsonObject["is_like"].asBoolean }
        // Liking the reply leaves the parent comment's like state unchanged on the server.
        assertFalse(comments("n1")[0].asJsonObject["is_like"].asBoolean)
    }

    @Test
    fun commentFromTheFollowFeedSheet() {
        val main = Screens.openMain()
        Screens.fragment(main, HomeFragment::class.java).binding.tvMyFocus.performClick()
        val rv = Screens.fragment(main, FocusFragment::class.java).binding.rvFocus
        // u1's follow feed holds four notes; waiting for them also lets the first load finish
        // before rows are read.
        TestSupport.waitUntil { rv.adapter?.itemCount == 4 }
        row(rv, 0) // n7, no comments yet
        val n7 = rv.findViewHolderForAdapterPosition(0) as FocusAdapter.FocusHolder
        n7.mBinding.tvWriteComment.performClick()
        val sheet = Screens.dialog()
        val input = sheet.findViewById<EditText>(R.id.et_comment_content)!!
        input.setText("求链接")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        TestSupport.waitUntil { Screens.toast() == "评论成功" }
        // A successful comment closes the sheet.
        assertFalse(sheet.isShowing)
        assertEquals("求链接", comments("n7")[0].asJsonObject["content"].asString)
        // the feed reloads the note, whose first comment now shows under it
        TestSupport.waitUntil {
            (rv.findViewHolderForAdapterPosition(0) as? FocusAdapter.FocusHolder)?.mBinding?.tvCommentContent1?.text.toString() == "求链接"
        }

        // a reply from the sheet reloads the note too: its count takes the reply
        row(rv, 0).findViewById<View>(R.id.tv_comment_content1)!!.performClick()
        // Tapping the first shown comment opens the sheet in reply mode; apply hands back the same
        // EditText, so the send goes through the field just filled.
        Screens.dialog().findViewById<EditText>(R.id.et_comment_content)!!.apply { setText("同问") }.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // 2 is the new comment plus this reply, read from the reloaded row.
        TestSupport.waitUntil { Screens.text(row(rv, 0), R.id.tv_comment) == "2" }
    }
}
