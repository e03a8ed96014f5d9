package com.raldador.beautymakeup.view.home

import android.view.View
import android.widget.TextView
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens.json
import com.raldador.beautymakeup.view.home.Screens.note
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.Screens.text
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.adapter.CommentAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The discover feed (home tab, page 发现) and a note's detail opened from it. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun feedRefreshesOnHomeTabAndLoadsMore() {
        val main = Screens.openMain()
        val find = Screens.discover(main)
        val rv = find.binding.bRecycler
        assertEquals("睫毛根根分明的小技巧", text(row(rv, 0), R.id.tv_title))
        assertEquals("0", text(row(rv, 0), R.id.tv_like_num))

        // someone else likes the newest note; tapping the home tab again reloads the feed
        Screens.ask(server, "/give_note_like", json("noteId" to "n7", "type" to 1), Screens.otherUser(server, "device-x"))
        main.binding.navHome.performClick()
        TestSupport.waitUntil { rv.adapter!!.itemCount == 7 && text(row(rv, 0), R.id.tv_like_num) == "1" }

        // the user pulls up once the refresh has settled
        TestSupport.waitUntil { find.binding.mRefreshLayout.state == RefreshState.None }
        find.binding.mRefreshLayout.autoLoadMore()
        TestSupport.waitUntil { rv.adapter!!.itemCount == 14 }
        assertEquals("睫毛根根分明的小技巧", text(row(rv, 7), R.id.tv_title))
    }

    @Test
    fun feedSettlesWhenTheServerCannotBeReached() {
        val find = Screens.discover(Screens.openMain())
        val refresh = find.binding.mRefreshLayout
        val rv = find.binding.bRecycler
        TestSupport.waitUntil { refresh.state == RefreshState.None }
        System.setProperty("beautymakeup.server", "http://127.0.0.1:1") // nothing listens there
        refresh.autoLoadMore()
        TestSupport.waitUntil { Screens.toast() != null } // the failure's message
        TestSupport.waitUntil { refresh.state == RefreshState.None }
        assertEquals(7, rv.adapter!!.itemCount)

        // a failed refresh leaves an empty list the user can still scroll
        refresh.autoRefresh()
        TestSupport.waitUntil { rv.adapter!!.itemCount == 0 && refresh.state == RefreshState.None }
        rv.scrollBy(0, 2000)
        TestSupport.waitUntil { rv.childCount == 0 }
    }

    @Test
    fun detailShowsNoteTopicsAndComments() {
        val main = Screens.openMain()
        val detail = Screens.openNote(main, 6)
        val b = detail.binding
        assertEquals("五分钟通勤妆，手残党也能学会", b.tvTitle.text.toString())
        assertEquals("小鹿妆研社", b.tvTitleCon.text.toString())
        val tags = (0 until b.flowLayout.childCount).map { (b.flowLayout.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("日常通勤妆", "新手化妆教程"), tags)
        assertEquals("共 4 条评论", b.tvCommentNum.text.toString())
        TestSupport.waitUntil { b.plRecycler.adapter?.itemCount == 2 }
        row(b.plRecycler, 0)
        val first = b.plRecycler.findViewHolderForAdapterPosition(0) as CommentAdapter.FindHolder
        assertEquals("跟着画了一遍，真的五分钟搞定！", first.mBinding.tvCommentContent.text.toString())
        assertEquals("展开 1 条回复", first.mBinding.tvExpandReply.text.toString())
        // the note's goods (n1: 3, 1) show under it
        TestSupport.waitUntil { b.bRecycler.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, b.linHz.visibility)
        assertEquals("花漾 四色眼影盘", text(row(b.bRecycler, 0), R.id.tv_name))

        // 分享 copies the note's link, which the app offers to open when the user comes back
        b.tvShare.performClick()
        Screens.back(detail, main)
        Screens.dialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals("五分钟通勤妆，手残党也能学会", Screens.next(main, FindOutDetailActivity::class.java).binding.tvTitle.text.toString())
    }

    @Test
    fun likeAndCollectInDetailThenUnlikeFromTheSheet() {
        val main = Screens.openMain()
        val rv = Screens.discover(main).binding.bRecycler
        val detail = Screens.openNote(main, 3) // n4: one like, not by u1
        val b = detail.binding
        b.tvLike.performClick()
        TestSupport.waitUntil { b.tvLike.text.toString() == "2" }
        assertTrue(b.tvLike.isSelected && note(server, "n4")["is_like"].asBoolean)
        b.tvCollect.performClick()
        TestSupport.waitUntil { b.tvCollect.text.toString() == "1" }
        assertTrue(b.tvCollect.isSelected && note(server, "n4")["is_collect"].asBoolean)

        // back on the feed the card counts the like; the card's sheet takes it back
        Screens.back(detail, main)
        TestSupport.waitUntil { text(row(rv, 3), R.id.tv_like_num) == "2" }
        row(rv, 3).performLongClick()
        Screens.dialog().findViewById<View>(R.id.tv_un_like)!!.performClick()
        TestSupport.waitUntil { text(row(rv, 3), R.id.tv_like_num) == "1" }
        assertFalse(note(server, "n4")["is_like"].asBoolean)
    }

    @Test
    fun followUploaderFromDetail() {
        val main = Screens.openMain()
        val detail = Screens.openNote(main, 5) // n2 by u2, whom u1 follows
        val focus = detail.binding.tvFocus
        assertEquals("已关注", focus.text.toString())
        focus.performClick()
        TestSupport.waitUntil { focus.text.toString() == "关注" }
        assertFalse(note(server, "n2")["is_focus"].asBoolean)
        focus.performClick()
        TestSupport.waitUntil { focus.text.toString() == "已关注" }
        assertTrue(note(server, "n2")["is_focus"].asBoolean)

        // the server refuses to let u1 follow u1: the message shows and the button stays
        Screens.back(detail, main)
        val own = Screens.openNote(main, 6)
        own.binding.tvFocus.performClick()
        TestSupport.waitUntil { Screens.toast() == "不能关注自己" }
        assertEquals("关注", own.binding.tvFocus.text.toString())
    }
}
