package com.raldador.beautymakeup.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.WelcomeActivity
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.view.my.activity.EditUserInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar

/** The widgets the edit-profile screen uses, reached from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() = server.stop()

    /** Logs device-u1 in as user u1 and opens 编辑资料 from the my tab. */
    private fun openEditProfile(): EditUserInfoActivity {
        SpUtils.putString("sc", "1")
        SpUtils.putString("random_device_id", "device-u1")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        TestSupport.waitUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.nav_my)!!.performClick()
        TestSupport.waitUntil { main.findViewById<TextView>(R.id.tv_user_name)?.text.toString() == "小鹿妆研社" }
        main.findViewById<View>(R.id.tv_edit_info)!!.performClick()
        return Robolectric.buildActivity(EditUserInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun editProfilePicksBirthdayAndCityAndSavesThem() {
        val edit = openEditProfile()

        // The birthday picker opens on this month and day of 1990 and reports what its wheels hold.
        edit.findViewById<View>(R.id.tv_birthday)!!.performClick()
        val year = edit.findViewById<WheelView>(R.id.year)!!
        assertEquals("1990年", year.displayedValues[year.value])
        assertEquals(View.GONE, edit.findViewById<View>(R.id.hour)!!.visibility)
        edit.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val opened = Calendar.getInstance()
        opened.set(1990, opened[Calendar.MONTH], opened[Calendar.DAY_OF_MONTH])
        val birthday = SimpleDateFormat("yyyy-MM-dd").format(opened.time)
        assertEquals(birthday, edit.findViewById<TextView>(R.id.tv_birthday)!!.text.toString())
        assertNull(edit.findViewById<View>(R.id.year))

        // The city picker's first province, city and district are 北京市 / 北京市 / 东城区.
        edit.findViewById<View>(R.id.tv_area)!!.performClick()
        val content = edit.findViewById<ViewGroup>(android.R.id.content)!!
        textView(content, "确定")!!.performClick()
        assertEquals("北京市东城区", edit.findViewById<TextView>(R.id.tv_area)!!.text.toString())
        assertNull(textView(content, "确定"))

        TestSupport.waitUntil {
            val profile = profile("u1")
            profile["birthday"].asString == birthday && profile["address"].asString == "北京市东城区"
        }
    }

    private fun textView(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) textView(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun profile(userId: String): JsonObject {
        val c = URL(server.origin() + "/request_uploader_detail").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        c.setRequestProperty("token", BmApplication.instance.token)
        c.outputStream.use { it.write("{\"uploaderId\":\"$userId\"}".toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject["data"].asJsonObject
    }
}
