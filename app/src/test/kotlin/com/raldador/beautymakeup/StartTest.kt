/*
 * Robolectric tests that drive the app from WelcomeActivity through its privacy dialog, then login
 * against a local server, MainActivity's tabs and back key, links found on the clipboard, and the
 * crash log. setUp gives each test a fresh server and tearDown stops it. Work that ends off the
 * main thread is awaited with TestSupport.waitUntil, which also advances the main looper. loggedIn
 * is the shared route to a shown MainActivity: agree, wait for the started intent, then build
 * MainActivity from that same intent.
 */
package com.raldador.beautymakeup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.raldador.beautymakeup.base.BmAppManager
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.dialog.PrivacyDialog
import com.raldador.beautymakeup.utils.CrashLog
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.view.home.HomeFragment
import com.raldador.beautymakeup.view.home.activity.AgreementActivity
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.MyFragment
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.security.Permission

/** Splash, consent, login, the main tabs, copied share links and the crash log. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * setup() runs create, start and resume, so any dialog the splash shows while starting is
     * already the latest dialog when this returns.
     */
    private fun welcome(): WelcomeActivity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /** Agrees on the splash, waits for the login to open MainActivity, and shows it. */
    private fun loggedIn(): ActivityController<MainActivity> {
        val welcome = welcome()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.tvConfirm.performClick()
        TestSupport.waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        // Building from the captured intent, rather than from the bare class, keeps whatever
        // extras the splash put into it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
    }

    @Test
    fun agreementOpensAndDeclineClosesTheApp() {
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        dialog.binding.tvContent.performClick()
        assertEquals(AgreementActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        // back from the agreement page the same dialog shows, and no second one
        controller.pause().stop().restart().resume()
        assertEquals(listOf(dialog), ShadowDialog.getShownDialogs().filter { it.isShowing })
        dialog.binding.tvCancel.performClick()
        assertTrue(welcome.isFinishing)
        // Declining leaves "sc" unwritten, so it reads back as the default passed here.
        assertEquals("", SpUtils.getString("sc", ""))
    }

    @Test
    fun agreeLogsInAndOpensMain() {
        val welcome = welcome()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).binding.tvConfirm.performClick()
        // The confirm click writes "sc" at once, before the login has finished.
        assertEquals("1", SpUtils.getString("sc", ""))
        TestSupport.waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        val app = BmApplication.getInstance()
        assertTrue(app.userId.isNotEmpty())
        assertEquals(app.userId, SpUtils.getString("user_id", ""))
        assertTrue(app.token.isNotEmpty())
        assertEquals(SpUtils.getString("random_device_id", ""), app.deviceId)
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
        // analytics: the splash event, then the stay-time heartbeat that runs from consent on
        val events = { ShadowLog.getLogsForTag("MobclickAgent").map { it.msg } }
        assertTrue(events().any { it.startsWith("enter_splash_page ") })
        // Polled because this event is logged after the splash event, and the looper must keep
        // running for it to appear.
        TestSupport.waitUntil { events().any { it.startsWith("user_online_time ") } }
    }

    @Test
    fun noCurrentActivityOnceTheLastScreenIsGone() {
        val main = loggedIn()
        // Robolectric does not destroy a finished activity by itself, so the controller drives
        // MainActivity to destroy before the check.
        BmAppManager.finishAllActivity()
        main.pause().stop().destroy()
        assertNull(BmAppManager.currentActivity())
    }

    @Test
    fun failedLoginShowsItsMessage() {
        // Writing "sc" beforehand, as the confirm click would, lets the splash go on to log in
        // without any click in this test.
        SpUtils.putString("sc", "1")
        server.stop() // nothing answers at the server's address any more
        val welcome = welcome()
        TestSupport.waitUntil { ShadowToast.getLatestToast() != null }
        // The toast is expected to carry the connection error, which names the server's local
        // address.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertFalse(welcome.isFinishing)
    }

    @Test
    fun tabsSwitchAndBackTwiceQuits() {
        val main = loggedIn().get()
        val home = main.supportFragmentManager.fragments.single { it is HomeFragment }
        // An entry under key 2 is expected as soon as MainActivity is shown.
        assertTrue(UMTimeThread.getInstance().actions.containsKey(2))
        main.binding.navMy.performClick()
        // Fragment transactions are committed through the main looper, so it is idled before the
        // fragments are looked up.
        shadowOf(main.mainLooper).idle()
        val my = main.supportFragmentManager.fragments.single { it is MyFragment }
        assertTrue(my.isVisible && home.isHidden && main.binding.navMy.isSelected)
        main.binding.navHome.performClick()
        shadowOf(main.mainLooper).idle()
        assertTrue(home.isVisible && my.isHidden && main.binding.navHome.isSelected)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press quits the process: stop it at System.exit to see it asked for.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            assertThrows(SecurityException::class.java) { main.onKeyDown(KeyEvent.KEYCODE_BACK, back) }
        } finally {
            // Cleared in finally, so a failing assertion cannot leave later tests unable to exit.
            System.setSecurityManager(null)
        }
        // Finishing is expected to happen before the exit call, because the activity is finishing
        // even though the exit was stopped.
        assertTrue(main.isFinishing)
    }

    private fun openCopiedLink(link: String, message: String): Intent {
        val controller = loggedIn()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        // Pausing and resuming makes MainActivity look at the clipboard again, and that is when
        // the link dialog appears.
        controller.pause().resume()
        val dialog = ShadowDialog.getLatestDialog() as DialogHint
        assertEquals(message, dialog.findViewById<android.widget.TextView>(R.id.tv_dialog_message)!!.text.toString())
        dialog.findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()
        val main = controller.get()
        TestSupport.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The clipboard is expected to be emptied once the link has been followed.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // nextStartedActivity takes the intent off the queue; the peek used in the wait left it
        // there for this call.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun copiedArticleLinkOpensTheArticle() {
        // The article_id value from the link's query must arrive as the id of the ArticleInfo
        // extra.
        val intent = openCopiedLink("raldador://com.raldador.beautymakeup/gameleyshare?article_id=n2", "有复制的帖子链接，是否跳转")
        assertEquals(FindOutDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("n2", (intent.getSerializableExtra("article_info") as ArticleInfo).id)
    }

    @Test
    fun copiedUserLinkOpensTheUser() {
        val intent = openCopiedLink("raldador://com.raldador.beautymakeup/gameleyshare?user_id=u3", "有复制的UP主链接，是否跳转")
        assertEquals(UserInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("u3", intent.getStringExtra("user_id"))
    }

    @Test
    fun crashLogIsInstalledAtStart() {
        // The test needs no setup: the handler and its log file are expected to exist as soon as
        // the test application has been created.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashLog)
        val log = File(RuntimeEnvironment.getApplication().externalCacheDir, "BeautyMakeup-crash-log.log")
        assertTrue(log.readText().contains("AppVersionName=1.0"))
    }
}
