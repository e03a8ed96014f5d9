/*
 * Runs the search screen in Robolectric against a stub server that each test starts for itself.
 * The first test covers the pages of hot words, searching with the keyboard's send action, the
 * saved search history, and opening a result while offline. The second test searches users and
 * follows one. Both tests open the main screen before they start search. The After method closes
 * every screen before it stops the server.
 */
package com.raldador.beautymakeup.view.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.bumptech.glide.Glide
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.view.home.Screens.json
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.Screens.text
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.activity.SearchActivity
import com.raldador.beautymakeup.view.home.fragment.SearchFragment
import com.raldador.beautymakeup.view.home.fragment.SearchUserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Search: no control in the app opens it, so it starts by its intent once the device is logged in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * stop() shuts it down.
     */
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    private fun openSearch(): SearchActivity {
        Screens.openMain()
        return Screens.start(SearchActivity::class.java)
    }

    @Test
    fun hotWordsHistoryAndNotesByKeyboardSend() {
        // Six words are joined with the && separator that the app reads back. Searching 口红 below
        // puts a seventh word at the front.
        SpUtils.putString("history_search_words", "通勤妆&&腮红&&眼线&&高光&&修容&&约会妆")
        val search = openSearch()
        val b = search.binding
        // The first page shows ten words. The wait after the click on tvChange passes only once
        // row 0 no longer shows the first page's word.
        TestSupport.waitUntil { b.bRecycler.adapter?.itemCount == 10 }
        val firstPage = text(row(b.bRecycler, 0), R.id.tv)
        assertEquals("口红试色", firstPage)
        b.tvChange.performClick()
        TestSupport.waitUntil { text(row(b.bRecycler, 0), R.id.tv) != firstPage }

        // an empty keyword is refused
        b.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals("请输入关键字", Screens.toast())

        // the soft keyboard's send key comes without a KeyEvent
        b.searchEt.setText("口红")
        // With no KeyEvent, onEditorAction still reaches the action listener for IME_ACTION_SEND,
        // so the search runs and lin2 becomes visible.
        b.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals(View.VISIBLE, b.lin2.visibility)
        val rv = Screens.fragment(search, SearchFragment::class.java).binding.bRecycler
        // 综合: title hits first, then the most liked
        TestSupport.waitUntil { rv.adapter?.itemCount == 3 }
        assertEquals("豆沙色口红真的适合所有人吗", text(row(rv, 0), R.id.tv_title))
        assertEquals("秋冬必备的红色口红试色", text(row(rv, 1), R.id.tv_title))
        assertEquals("五分钟通勤妆，手残党也能学会", text(row(rv, 2), R.id.tv_title))
        // The new word goes in front of the six seeded words, which keep their order.
        val history = "口红&&通勤妆&&腮红&&眼线&&高光&&修容&&约会妆"
        assertEquals(history, SpUtils.getString("history_search_words", ""))
        // the seven words fit on two lines: all show, with no expand tag
        assertEquals(history.split("&&"), (0 until b.flowLayout.childCount).map { (b.flowLayout.getChildAt(it) as TextView).text.toString() })

        // offline, with no picture kept, a result still opens its note
        Glide.get(search).clearMemory()
        // Glide's disk cache must be cleared off the main thread, so a worker clears it and join
        // waits for it to finish. With memory and disk both emptied, the detail screen has no kept
        // picture to show.
        Thread { Glide.get(search).clearDiskCache() }.apply { start() }.join()
        // From here on, every request the app makes fails to connect, so the note has to open
        // without any reply from the server.
        System.setProperty("beautymakeup.server", "http://127.0.0.1:1") // nothing listens there
        row(rv, 0).performClick()
        assertEquals("豆沙色口红真的适合所有人吗", Screens.next(search, FindOutDetailActivity::class.java).binding.tvTitle.text.toString())
    }

    @Test
    fun usersTabFindsAndFollowsAUser() {
        val search = openSearch()
        val b = search.binding
        b.searchEt.setText("糖")
        // tvUser switches to the users tab before the send, so the keyword 糖 is searched in
        // SearchUserFragment.
        b.tvUser.performClick()
        b.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEND)
        val rv = Screens.fragment(search, SearchUserFragment::class.java).binding.rvFans
        TestSupport.waitUntil { rv.adapter?.itemCount == 1 }
        val user = row(rv, 0)
        assertEquals("糖糖", text(user, R.id.tv_nike_name))
        // Before the click, the row for u5 does not yet show the followed state.
        assertNotEquals("已关注", text(user, R.id.tv_status))
        user.findViewById<View>(R.id.tv_status)!!.performClick()
        TestSupport.waitUntil { text(row(rv, 0), R.id.tv_status) == "已关注" }
        TestSupport.waitUntil {
            // The server's own record of u5 confirms that the follow reached it. The wait retries
            // because the request can land after the row has changed.
            Screens.ask(server, "/request_uploader_detail", json("uploaderId" to "u5")).asJsonObject["is_focus"].asBoolean
        }
    }
}
