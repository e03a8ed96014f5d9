/*
 * Checks that settings opens from both the home tab and the my tab. It also checks that the first
 * control in settings opens the agreement page with the privacy URL. Each test has its own stub
 * server, which is stopped after every screen closes.
 */
package com.raldador.beautymakeup.view.home

import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.activity.AgreementActivity
import com.raldador.beautymakeup.view.my.MyFragment
import com.raldador.beautymakeup.view.my.activity.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Settings, from the home tab or the my tab, and the privacy agreement page it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun settingsOpenThePrivacyAgreement() {
        val main = Screens.openMain()
        Screens.fragment(main, HomeFragment::class.java).binding.tvFocusMeIndicator.performClick()
        val settings = Screens.next(main, SettingActivity::class.java)
        settings.binding.tv.performClick()
        val agreement = Screens.next(settings, AgreementActivity::class.java)
        // The WebView's shadow records the last URL passed to it without rendering anything.
        assertEquals("https://cdn.example/web/privacy.html", shadowOf(agreement.binding.wvAll).lastLoadedUrl)
        // Going back pops the agreement screen and then settings, so the main screen is on top
        // again before the tab switch.
        Screens.back(agreement, settings)
        Screens.back(settings, main)

        // the my tab's gear opens the same settings once the profile has loaded
        main.binding.navMy.performClick()
        val my = Screens.fragment(main, MyFragment::class.java)
        TestSupport.waitUntil { my.binding.tvUserName.text.toString() == "小鹿妆研社" }
        my.binding.ivSetting.performClick()
        Screens.next(main, SettingActivity::class.java)
    }
}
