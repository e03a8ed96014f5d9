/*
 * Tests the my tab against the stub server's data for u1. It covers the profile's fields and
 * counts, the notes, collections, topics and likes tabs, the lists going offline, and drafts kept
 * in the app's Room database. db seeds and reads drafts by running its work on a worker thread and
 * waiting for it. Each test opens the main screen itself, and the server stops after all screens
 * close.
 */
package com.raldador.beautymakeup.view.my

import android.view.View
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.view.home.Screens
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.Screens.text
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.activity.DraftActivity
import com.raldador.beautymakeup.view.my.activity.FocusFansActivity
import com.raldador.beautymakeup.view.my.fragment.MyFocusFragment
import com.raldador.beautymakeup.view.my.fragment.DraftFragment
import com.raldador.beautymakeup.view.my.fragment.LikeFragment
import com.raldador.beautymakeup.view.my.fragment.TopicFragment
import com.raldador.beautymakeup.view.my.fragment.UserCollectFragment
import com.raldador.beautymakeup.view.trymakeup.PublishActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import stubserver.StubServer

/** The my tab: the profile, its 草稿 / 收藏 / 赞过 tabs, and the drafts screen. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    /** Runs on a worker, as Room wants. */
    private fun <T> db(op: (AppDatabase) -> T): T {
        var result: T? = null
        // join blocks until op has run, and it also makes the worker's write to result visible on
        // this thread.
        Thread { result = op(DatabaseHelper.getAppDatabase()) }.apply { start(); join() }
        // T is erased, so the cast is not checked, and result passes on op's value as it is.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun profileShowsTheServersCounts() {
        val b = Mine.tab(Screens.openMain()).binding
        assertEquals("用户ID：u1", b.tvUserId.text.toString())
        assertEquals("上海市浦东新区", b.tvLocationDetail.text.toString())
        assertEquals("每天分享一个实用妆容", b.tvUserIntro.text.toString())
        assertEquals("白羊座", b.tvUserConstellation.text.toString())
        assertEquals("3", b.tvFansNum.text.toString())
        assertEquals("2", b.tvFocusNum.text.toString())
        assertEquals("8", b.tvLikeCollect.text.toString()) // n1: 3 likes 2 collects, n5: 1 and 2
    }

    /**
     * The 800dp height lets the lists in the tabs under the profile lay out their rows.
     */
    @Test
    @Config(qualifiers = "h800dp") // tall enough for the tabs' lists under the profile
    fun notesCollectionsTopicsAndLikesTabs() {
        val main = Screens.openMain()
        val my = Mine.tab(main)
        // In the notes list, row 0 counts local drafts and the rows after it are u1's published
        // notes.
        val notes = Screens.fragment(main, DraftFragment::class.java).binding.rvMy
        TestSupport.waitUntil { notes.adapter?.itemCount == 3 }
        assertEquals("有0篇笔记待发布", text(row(notes, 0), R.id.tv_unreleased_num))
        assertEquals("蜜桃腮红怎么打才自然", text(row(notes, 1), R.id.tv_title))
        // deleting a note takes it off the list and off the server
        row(notes, 1).findViewById<View>(R.id.tv_delete)!!.performClick()
        // The confirm in the dialog deletes 蜜桃腮红, and 五分钟通勤妆 moves up into row 1.
        Screens.dialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestSupport.waitUntil { notes.adapter!!.itemCount == 2 }
        assertEquals("五分钟通勤妆，手残党也能学会", text(row(notes, 1), R.id.tv_title))
        // The server's /note list for the uploader goes from two notes to one.
        TestSupport.waitUntil { Screens.ask(server, "/note", Screens.json("loadKind" to "uploader")).asJsonArray.size() == 1 }

        // Row 1 of rvTab opens the collections tab, and row 2 below opens likes.
        row(my.binding.rvTab, 1).performClick()
        val collected = Screens.fragment(main, UserCollectFragment::class.java).binding.rvCollect
        TestSupport.waitUntil { collected.adapter?.itemCount == 2 }
        assertEquals("睫毛根根分明的小技巧", text(row(collected, 0), R.id.tv_title))
        // the collections' second tab lists topics
        main.findViewById<View>(R.id.tv_gambit_num)!!.performClick()
        val topics = Screens.fragment(main, TopicFragment::class.java).binding.rvGambit
        TestSupport.waitUntil { topics.adapter?.itemCount == 4 }
        assertEquals("日常通勤妆", text(row(topics, 0), R.id.tv_collect_tag)) // the most used topic, by its own name

        row(my.binding.rvTab, 2).performClick()
        val liked = Screens.fragment(main, LikeFragment::class.java).binding.rvLike
        TestSupport.waitUntil { liked.adapter?.itemCount == 3 }
        assertEquals(listOf("豆沙色口红真的适合所有人吗", "大地色眼影的三种画法", "秋冬必备的红色口红试色"),
            (0..2).map { text(row(liked, it), R.id.tv_title) })

        // rebuilt on a rotation, the collections are still u1's
        val rebuilt = Screens.recreate(main)
        TestSupport.waitUntil { Screens.fragment(rebuilt, UserCollectFragment::class.java).binding.rvCollect.adapter?.itemCount == 2 }
    }

    @Test
    fun notesAndFollowsStopRefreshingOffline() {
        val main = Screens.openMain()
        val my = Mine.tab(main)
        val notes = Screens.fragment(main, DraftFragment::class.java)
        TestSupport.waitUntil { notes.binding.rvMy.adapter?.itemCount == 3 }
        my.binding.llFocusNum.performClick()
        val follows = Screens.fragment(Screens.next(main, FocusFansActivity::class.java), MyFocusFragment::class.java)
        TestSupport.waitUntil { follows.binding.rvFans.adapter?.itemCount == 2 }
        // Both lists have loaded before the server stops, so every refresh after this point fails.
        server.stop()
        for (list in listOf(follows.binding.refreshLayout, notes.binding.refreshLayout)) {
            // Toasts are cleared first, so the wait below sees only the failure toast from this
            // refresh.
            ShadowToast.reset()
            list.autoRefresh()
            TestSupport.waitUntil { Screens.toast() != null } // the request failed
            // The layout must return to RefreshState.None after the failure instead of staying in
            // the refreshing state.
            TestSupport.waitUntil { list.state == RefreshState.None }
        }
    }

    @Test
    fun draftsOpenInTheEditorAndDelete() {
        // The draft is written to Room before the app starts, so the header in the notes list
        // counts 1.
        db { it.draftDao().insert(ArticleInfo().apply { id = "draft1"; title = "周末约会妆" }) }
        val main = Screens.openMain()
        Mine.tab(main)
        val notes = Screens.fragment(main, DraftFragment::class.java).binding.rvMy
        TestSupport.waitUntil { notes.adapter?.itemCount == 3 && text(row(notes, 0), R.id.tv_unreleased_num) == "有1篇笔记待发布" }
        row(notes, 0).performClick()
        val drafts = Screens.next(main, DraftActivity::class.java)
        val rv = drafts.binding.rvDraft
        TestSupport.waitUntil { rv.adapter?.itemCount == 1 }
        assertEquals("周末约会妆", text(row(rv, 0), R.id.tv_title))

        row(rv, 0).performClick()
        // The shadow records the intent without starting PublishActivity, so its extra can be read
        // back here.
        val editor = shadowOf(drafts).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, editor.component!!.className)
        assertEquals("周末约会妆", (editor.getSerializableExtra("article_info") as ArticleInfo).title)

        row(rv, 0).findViewById<View>(R.id.tv_delete)!!.performClick()
        Screens.dialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestSupport.waitUntil { rv.adapter!!.itemCount == 0 }
        // The dao's count shows that the delete reached the database, not just the list.
        assertEquals(0, db { it.draftDao().getCount() })
    }
}
