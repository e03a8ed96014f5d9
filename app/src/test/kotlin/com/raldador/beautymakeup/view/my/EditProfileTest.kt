/*
 * Covers the edit-profile screen opened from the my tab. The nickname and intro pages reject text
 * that is too short and hand back a result otherwise, the gender dialog sets gender, and a photo
 * from the camera screen becomes the avatar. Each change is checked on screen and again in the
 * stub server's record of u1, behind a wait, because the save request lands later. The camera test
 * calls the preview's surface listener and the photo callback itself.
 */
package com.raldador.beautymakeup.view.my

import android.Manifest
import android.graphics.SurfaceTexture
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.utils.FileUtils
import com.raldador.beautymakeup.view.home.Screens
import com.raldador.beautymakeup.view.my.activity.EditIntroActivity
import com.raldador.beautymakeup.view.my.activity.EditNicknameActivity
import com.raldador.beautymakeup.view.my.activity.PhotographActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.io.File

/** Editing the profile from the my tab: its fields, and an avatar from the camera (the album's clip is in ProfileScreensTest). */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val server: StubServer = TestSupport.startServer()

    @After
    fun stop() {
        Screens.closeAll()
        server.stop()
    }

    @Test
    fun nicknameIntroAndGenderAreSaved() {
        val edit = Mine.editScreen()
        edit.binding.tvUserName.performClick()
        val nickname = Screens.next(edit, EditNicknameActivity::class.java)
        // Three characters are under the minimum of four that the toast names, so nothing is saved
        // and the same page takes the next entry.
        nickname.binding.etNikename.setText("abc")
        nickname.binding.tvComplete.performClick()
        assertEquals("昵称不得小于4个或大于20个字符", Screens.toast())
        nickname.binding.etNikename.setText("小鹿的新名字")
        nickname.binding.tvComplete.performClick()
        // returnResult delivers the child's result to the edit screen, which shows the new name at
        // once. The wait after that covers the request to the server.
        Mine.returnResult(nickname, edit)
        assertEquals("小鹿的新名字", edit.binding.tvUserName.text.toString())
        TestSupport.waitUntil { Mine.user(server, "u1")["user_name"].asString == "小鹿的新名字" }

        edit.binding.tvIntro.performClick()
        val intro = Screens.next(edit, EditIntroActivity::class.java)
        intro.binding.etIntro.setText("短")
        intro.binding.tvComplete.performClick()
        assertEquals("简介不得小于4个或大于20个字符", Screens.toast())
        intro.binding.etIntro.setText("周末教通勤妆")
        intro.binding.tvComplete.performClick()
        Mine.returnResult(intro, edit)
        TestSupport.waitUntil { Mine.user(server, "u1")["content"].asString == "周末教通勤妆" }

        edit.binding.tvSex.performClick()
        // The server stores this choice as gender 1.
        Screens.dialog().findViewById<View>(R.id.tv_photo_album)!!.performClick() // 男
        assertEquals("男", edit.binding.tvSex.text.toString())
        TestSupport.waitUntil { Mine.user(server, "u1")["gender"].asInt == 1 }
        // Checked again to show that saving the gender did not undo the nickname saved earlier.
        assertEquals("小鹿的新名字", Mine.user(server, "u1")["user_name"].asString)
    }

    @Test
    fun cameraPhotoBecomesTheAvatar() {
        // The camera permission is granted before the screen opens, so the camera choice can start
        // PhotographActivity without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val edit = Mine.editScreen()
        edit.binding.ivUserPortrait.performClick()
        Screens.dialog().findViewById<View>(R.id.tv_taking_picture)!!.performClick()
        val camera = Screens.next(edit, PhotographActivity::class.java)
        // no GPU here: the preview's surface is handed over as the view does once it is drawn
        val preview = camera.binding.texturePreview
        // The listener receives the same callback the view would send once drawn, with a surface
        // of 100 by 100.
        preview.setSurfaceTexture(SurfaceTexture(0))
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(preview.surfaceTexture!!, 100, 100)
        // Counts the CameraHelper log lines that mention openCamera, one for each attempt to open
        // the camera.
        fun opens() = ShadowLog.getLogsForTag("CameraHelper").count { it.msg.contains("openCamera") } // no camera here
        assertEquals(1, opens())
        // the screen is covered for a moment; its surface stays, and the camera opens again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera)
        // After a pause and resume with the surface kept, the camera must be opened again, which
        // brings the count to 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(camera)
        assertEquals(2, opens())

        // no camera here: the photo the front camera would save arrives through the app's own callback
        val shot = FileUtils.getOutputMediaFile(false).apply { writeBytes(File("../stubs/server/remote/images/avatar_3.png").readBytes()) }
        camera.onTakePhotoFinish(shot, 0, 100, 100)
        // The screen finishes itself once it has handled the photo, and only then is its result
        // ready to hand back.
        TestSupport.waitUntil { camera.isFinishing }
        Mine.returnResult(camera, edit)
        // The server records the new avatar as a content URI under the app's fileProvider
        // authority.
        TestSupport.waitUntil { Mine.user(server, "u1")["user_cover"].asString.startsWith("content://com.raldador.beautymakeup.fileProvider/") }
    }
}
