/*
 * Tests the home tab page that lists notes by followed uploaders, or suggests uploaders to follow
 * when the user follows none. followPage starts the app as the given device and taps the page's
 * tab. It then looks up FocusFragment, waiting until it has a view. device-u1 follows u2 and u3
 * and sees four notes; device-new becomes a fresh user with an empty feed and sees the
 * recommendation list instead. Changes made by taps are checked on the server through note and
 * ask.
 */
package com.raldador.beautymakeup.view.home

import android.view.View
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens.json
import com.raldador.beautymakeup.view.home.Screens.note
import com.raldador.beautymakeup.view.home.Screens.row
import com.raldador.beautymakeup.view.home.adapter.FocusAdapter
import com.raldador.beautymakeup.view.home.adapter.HomeUnfocusedAdapter
import com.raldador.beautymakeup.view.home.fragment.FocusFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The follow feed (home tab, page 关注): followed uploaders' notes, or uploaders to follow. */
@RunWith(RobolectricTestRunner::class)
class FollowFeedTest {
    /**
     * A new test instance per test means a server per test; stop ends it.
     */
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        // Closing screens first lets requests still in flight land before the server stops.
        Screens.closeAll()
        server.stop()
    }

    /**
     * The device name picks the user that WelcomeActivity logs in, so the same server gives
     * different feeds.
     */
    private fun followPage(device: String): FocusFragment {
        val main = Screens.openMain(device)
        // The page only appears after its tab is tapped, which is why the fragment lookup comes
        // after the click.
        Screens.fragment(main, HomeFragment::class.java).binding.tvMyFocus.performClick()
        return Screens.fragment(main, FocusFragment::class.java)
    }

    @Test
    fun feedShowsFollowedUploadersNotesAndTheirLikesAndCollects() {
        val rv = followPage("device-u1").binding.rvFocus // u1 follows u2 and u3
        TestSupport.waitUntil { rv.adapter?.itemCount == 4 }
        row(rv, 0)
        // Position 0 is the newest followed note, n7; row above scrolled it into view, so its
        // holder exists for the cast.
        val n7 = (rv.findViewHolderForAdapterPosition(0) as FocusAdapter.FocusHolder).mBinding
        assertEquals("Mia的化妆包", n7.tvUserName.text.toString())

        n7.tvLike.performClick()
        // The like count changes from 0 to 1 locally at once; the server's flag is polled
        // afterwards.
        assertEquals("1", n7.tvLike.text.toString())
        TestSupport.waitUntil { note(server, "n7")["is_like"].asBoolean }
        // u1 had collected n7: tapping takes it back
        n7.tvCollect.performClick()
        // The collect count drops from 1 to 0 straight away, mirroring the like above.
        assertEquals("0", n7.tvCollect.text.toString())
        TestSupport.waitUntil { !note(server, "n7")["is_collect"].asBoolean }
    }

    @Test
    fun failedRefreshLeavesAnEmptyFeedToScroll() {
        val page = followPage("device-u1")
        val rv = page.binding.rvFocus
        // Waiting for state None as well lets autoRefresh start from a settled layout, after the
        // first load finished.
        TestSupport.waitUntil { rv.adapter?.itemCount == 4 && page.binding.refreshLayout.state == RefreshState.None }
        // The property names the server the app contacts; with nothing listening on port 1, the
        // refresh fails to connect.
        System.setProperty("beautymakeup.server", "http://127.0.0.1:1") // nothing listens there
        page.binding.refreshLayout.autoRefresh()
        // A failed refresh clears the list instead of keeping the four notes.
        TestSupport.waitUntil { rv.adapter!!.itemCount == 0 && page.binding.refreshLayout.state == RefreshState.None }
        // Scrolling the emptied list must not throw, and it binds no rows.
        rv.scrollBy(0, 2000)
        TestSupport.waitUntil { rv.childCount == 0 }
    }

    @Test
    fun emptyFeedRecommendsUploadersToFollow() {
        val page = followPage("device-new")
        val rv = page.binding.rvUnfocused
        // The recommendations show only once loaded, so both the visibility and the four uploaders
        // are awaited.
        TestSupport.waitUntil { rv.visibility == View.VISIBLE && rv.adapter?.itemCount == 4 }
        // With no followed notes, the feed list stays hidden behind the recommendations.
        assertEquals(View.GONE, page.binding.rvFocus.visibility)
        row(rv, 0)
        val first = (rv.findViewHolderForAdapterPosition(0) as HomeUnfocusedAdapter.HomeUnfocusedHolder).mBinding
        assertEquals("小鹿妆研社", first.tvName.text.toString())

        first.tvFocus.performClick()
        TestSupport.waitUntil { Screens.toast() == "已关注" }
        // Following removes that uploader from the suggestions, leaving three.
        assertEquals(3, rv.adapter!!.itemCount)
        // The server now reports u1 followed and u2 not, so only the tapped uploader changed.
        assertTrue(Screens.ask(server, "/request_uploader_detail", json("uploaderId" to "u1")).asJsonObject["is_focus"].asBoolean)
        assertFalse(Screens.ask(server, "/request_uploader_detail", json("uploaderId" to "u2")).asJsonObject["is_focus"].asBoolean)
    }
}
