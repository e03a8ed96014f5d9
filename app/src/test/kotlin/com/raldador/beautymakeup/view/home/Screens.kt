package com.raldador.beautymakeup.view.home

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.WelcomeActivity
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.fragment.FindOutFragment
import com.raldador.beautymakeup.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** How the home and my tests reach their screens: the app's own start, then the screens that open one another. */
object Screens {
    /**
     * Starts as the user does once the privacy terms were agreed: WelcomeActivity logs the device in and opens
     * MainActivity. The seed knows "device-u1" as user u1; a new device becomes a new user.
     */
    fun openMain(device: String = "device-u1"): MainActivity {
        freshBus()
        SpUtils.putString("sc", "1")
        SpUtils.putString("random_device_id", device)
        val welcome = start(WelcomeActivity::class.java)
        TestSupport.waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup()
        controllers[main.get()] = main
        TestSupport.waitUntil { main.get().supportFragmentManager.fragments.isNotEmpty() }
        return main.get()
    }

    private val controllers = LinkedHashMap<Activity, ActivityController<out Activity>>()

    /** Starts [cls] by its intent, as the system does for a screen no control opens. */
    fun <T : Activity> start(cls: Class<T>): T {
        val c = Robolectric.buildActivity(cls).setup()
        controllers[c.get()] = c
        return c.get()
    }

    /**
     * Ends every screen the test opened, so their fragments leave EventBus (one bus for the whole
     * test run) before the next test.
     */
    fun closeAll() {
        // requests still on their way land first (RequestManager's list is shared with OkHttp's threads)
        val end = System.currentTimeMillis() + 5_000
        while (RequestManager.requests.isNotEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        for (c in controllers.values) {
            val state = (c.get() as androidx.activity.ComponentActivity).lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) c.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
            if (state != Lifecycle.State.DESTROYED) c.destroy()
        }
        controllers.clear()
        freshBus()
    }

    /**
     * The bus lives as long as the JVM, not the app: one per test, as one per app start on a phone (a
     * delivery to the main thread cut off by a test's end would otherwise hold back all later ones).
     */
    private fun freshBus() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The discover feed (home tab's default page), once it shows the seed's seven notes. */
    fun discover(main: MainActivity): FindOutFragment {
        val find = fragment(main, FindOutFragment::class.java)
        TestSupport.waitUntil { find.binding.bRecycler.adapter?.itemCount == 7 }
        return find
    }

    /** Opens a note from the discover feed, newest first: n7 n6 n5 n4 n3 n2 n1. */
    fun openNote(main: MainActivity, position: Int): FindOutDetailActivity {
        row(discover(main).binding.bRecycler, position).performClick()
        return next(main, FindOutDetailActivity::class.java)
    }

    /** The fragment of [type] shown somewhere in [activity], once it has its view. */
    fun <T : Fragment> fragment(activity: androidx.fragment.app.FragmentActivity, type: Class<T>): T {
        var found: T? = null
        TestSupport.waitUntil {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance(type).firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    private fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }

    /** Shows the activity [from] started last, checking it is a [cls]; [from] goes to the back as on a phone. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        TestSupport.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        controllers[from]?.pause()
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers[from]?.stop()
        controllers[c.get()] = c
        return c.get()
    }

    /** The system rebuilds [activity] from its saved state, as on a rotation; returns the new instance. */
    fun <T : Activity> recreate(activity: T): T {
        val c = controllers.remove(activity)!!.recreate()
        controllers[c.get()] = c
        @Suppress("UNCHECKED_CAST")
        return c.get() as T
    }

    /** The user leaves [top] (Back, or the screen finishing itself) and comes back to [under]. */
    fun back(top: Activity, under: Activity) {
        if (!top.isFinishing) top.onBackPressed()
        controllers[top]?.pause()
        controllers[under]?.restart()?.resume()
        controllers.remove(top)?.stop()?.destroy()
        TestSupport.waitUntil { under.window.decorView.isShown }
    }

    /** The row view at [position], scrolled to as the user would. */
    fun row(rv: RecyclerView, position: Int): View {
        TestSupport.waitUntil { rv.adapter!!.itemCount > position }
        rv.scrollToPosition(position)
        TestSupport.waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(v: View, id: Int): String = v.findViewById<TextView>(id)!!.text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The dialog shown last, once it is showing. */
    fun dialog(): Dialog {
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Asks the stand-in server, as the logged-in user unless [token] is given, and returns its reply's data. */
    fun ask(server: StubServer, path: String, body: JsonObject = JsonObject(), token: String = BmApplication.instance.token): JsonElement {
        val reply = post(server, path, body, token)
        assertEquals(reply.toString(), 0, reply["code"].asInt)
        return reply["data"]
    }

    fun post(server: StubServer, path: String, body: JsonObject, token: String = BmApplication.instance.token): JsonObject {
        val c = URL(server.origin() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** The token of another device's user, logged in straight at the server. */
    fun otherUser(server: StubServer, device: String): String =
        ask(server, "/login", json("deviceId" to device), "").asJsonObject["token"].asString

    /** A note as the server now gives it to the logged-in user. */
    fun note(server: StubServer, id: String): JsonObject = ask(server, "/note_detail", json("noteId" to id)).asJsonObject

    fun json(vararg kv: Pair<String, Any>): JsonObject = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }
}
