package com.raldador.beautymakeup.view.my

import android.app.Activity
import com.google.gson.JsonObject
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.view.home.Screens
import com.raldador.beautymakeup.view.my.activity.EditUserInfoActivity
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The my tab's way in, and what the server holds of a user. */
object Mine {
    /** The my tab, once the logged-in user's profile has loaded. */
    fun tab(main: MainActivity): MyFragment {
        main.binding.navMy.performClick()
        val my = Screens.fragment(main, MyFragment::class.java)
        TestSupport.waitUntil { my.binding.tvUserName.text.isNotEmpty() }
        return my
    }

    /** 编辑资料, opened from the my tab of a freshly started app. */
    fun editScreen(): EditUserInfoActivity {
        val main = Screens.openMain()
        tab(main).binding.tvEditInfo.performClick()
        return Screens.next(main, EditUserInfoActivity::class.java)
    }

    fun user(server: StubServer, id: String): JsonObject =
        Screens.ask(server, "/request_uploader_detail", Screens.json("uploaderId" to id)).asJsonObject

    /** [child] has finished with a result: the user is back on [parent], which receives it. */
    fun returnResult(child: Activity, parent: Activity) {
        val result = shadowOf(child)
        Screens.back(child, parent)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
    }
}
