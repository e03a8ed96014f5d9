/*
 * Tests the follows and fans lists opened from the my tab, and another user's profile opened from
 * a note. Each follow change is checked on screen and in the stub server's user records, behind a
 * wait, because the request lands later. Both tests end by recreating a screen as a rotation
 * would, and checking that its lists still belong to the same user.
 */
package com.raldador.beautymakeup.view.my

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.view.home.Screens
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.Screens.text
import com.raldador.beautymakeup.view.my.activity.FocusFansActivity
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import com.raldador.beautymakeup.view.my.fragment.ArticleFragment
import com.raldador.beautymakeup.view.my.fragment.FansMyFragment
import com.raldador.beautymakeup.view.my.fragment.MyFocusFragment
import com.raldador.beautymakeup.view.my.fragment.UserCollectFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Follows and fans lists, and another user's profile. */
@RunWith(RobolectricTestRunner::class)
class FollowsTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun unfollowFromFollowsAndFollowBackAFan() {
        val main = Screens.openMain()
        Mine.tab(main).binding.llFocusNum.performClick()
        val lists = Screens.next(main, FocusFansActivity::class.java)
        // The title names the logged-in user u1, whose name is 小鹿妆研社.
        assertEquals("小鹿妆研社", lists.binding.rlTitle.tvTitle.text.toString())

        val follows = Screens.fragment(lists, MyFocusFragment::class.java).binding.rvFans
        TestSupport.waitUntil { follows.adapter?.itemCount == 2 }
        assertEquals("橘子不酸", text(row(follows, 0), R.id.tv_nike_name))
        row(follows, 0).findViewById<View>(R.id.tv_status)!!.performClick()
        // An unfollow has to be confirmed first. The row leaves the list, going from 2 to 1, once
        // that is done.
        Screens.dialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestSupport.waitUntil { follows.adapter!!.itemCount == 1 }
        // The stub's is_focus on u2 tells whether u1 follows u2.
        TestSupport.waitUntil { !Mine.user(server, "u2")["is_focus"].asBoolean }

        // fans: u2, u3, u4; u4 is not followed back yet
        lists.binding.tvFans.performClick()
        val fans = Screens.fragment(lists, FansMyFragment::class.java).binding.rvFans
        TestSupport.waitUntil { fans.adapter?.itemCount == 3 }
        // u4's row is found by its nickname rather than by a fixed position.
        val u4 = (0..2).first { text(row(fans, it), R.id.tv_nike_name) == "阿辰学化妆" }
        assertEquals("回粉", text(row(fans, u4), R.id.tv_status))
        row(fans, u4).findViewById<View>(R.id.tv_status)!!.performClick()
        // u4 already follows u1, so following back turns 回粉 into 互相关注.
        TestSupport.waitUntil { text(row(fans, u4), R.id.tv_status) == "互相关注" }
        assertEquals("关注 2   粉丝 1   发帖 1", text(row(fans, u4), R.id.tv_data)) // u4 gains a fan
        TestSupport.waitUntil { Mine.user(server, "u4")["is_focus"].asBoolean }

        // rebuilt on a rotation, the lists are still u1's
        val rebuilt = Screens.recreate(lists)
        TestSupport.waitUntil { Screens.fragment(rebuilt, FansMyFragment::class.java).binding.rvFans.adapter?.itemCount == 3 }
        TestSupport.waitUntil { Screens.fragment(rebuilt, MyFocusFragment::class.java).binding.rvFans.adapter?.itemCount == 2 } // u3, and u4 now
    }

    @Test
    fun anotherUsersProfileNotesCollectionsFollowAndSheet() {
        val main = Screens.openMain()
        val detail = Screens.openNote(main, 5) // n2 by u2
        // A click on ivCover opens the profile of n2's author, u2.
        detail.binding.ivCover.performClick()
        val profile = Screens.next(detail, UserInfoActivity::class.java)
        val b = profile.binding
        TestSupport.waitUntil { b.tvUserName.text.toString() == "橘子不酸" }
        val notes = Screens.fragment(profile, ArticleFragment::class.java).binding.rvArticle
        TestSupport.waitUntil { notes.adapter?.itemCount == 2 }
        assertEquals("豆沙色口红真的适合所有人吗", text(row(notes, 0), R.id.tv_title))
        // tvCollect switches the profile's pages to UserCollectFragment.
        b.tvCollect.performClick()
        val collected = Screens.fragment(profile, UserCollectFragment::class.java).binding.rvCollect
        TestSupport.waitUntil { collected.adapter?.itemCount == 1 }
        assertEquals("蜜桃腮红怎么打才自然", text(row(collected, 0), R.id.tv_title))

        assertEquals("已关注", b.tvFocus.text.toString())
        b.tvFocus.performClick()
        TestSupport.waitUntil { b.tvFocus.text.toString() == "关注" }
        assertEquals("1", b.tvFansNum.text.toString()) // u2's fans: u1 and u5, less u1
        assertFalse(Mine.user(server, "u2")["is_focus"].asBoolean)
        b.tvFocus.performClick()
        TestSupport.waitUntil { b.tvFocus.text.toString() == "已关注" }
        assertEquals("2", b.tvFansNum.text.toString())
        assertTrue(Mine.user(server, "u2")["is_focus"].asBoolean)

        b.ivMore.performClick()
        Screens.dialog().findViewById<View>(R.id.tv_copy_link)!!.performClick()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy-link choice puts a share URI carrying u2's id on the clipboard.
        assertEquals("raldador://com.raldador.beautymakeup/gameleyshare?user_id=u2", cm.primaryClip!!.getItemAt(0).text.toString())

        // rebuilt on a rotation just as a reload of u2 (after an unfollow) has come back: the
        // reply is dropped with the old screen, and the pages are still u2's
        b.tvFocus.performClick()
        TestSupport.waitUntil { b.tvFocus.text.toString() == "关注" }
        // Spins until RequestManager holds no pending request, so the reload after the unfollow
        // has replied before the screen is rebuilt.
        while (RequestManager.requests.isNotEmpty()) Thread.sleep(10)
        // recreate replaces the activity. The reply meant for the old one must not reach the new
        // one, and the new one's pages still load u2's notes and collections.
        val rebuilt = Screens.recreate(profile)
        val notesAgain = Screens.fragment(rebuilt, ArticleFragment::class.java).binding.rvArticle
        TestSupport.waitUntil { notesAgain.adapter?.itemCount == 2 }
        assertEquals("豆沙色口红真的适合所有人吗", text(row(notesAgain, 0), R.id.tv_title))
        val collectedAgain = Screens.fragment(rebuilt, UserCollectFragment::class.java).binding.rvCollect
        TestSupport.waitUntil { collectedAgain.adapter?.itemCount == 1 }
    }
}
