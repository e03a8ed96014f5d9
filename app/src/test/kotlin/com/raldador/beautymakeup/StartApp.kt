package com.raldador.beautymakeup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app as a phone would, Robolectric being its host: the stand-in server (unless the property
 * beautymakeup.server already names a running one), then the manifest's launcher activity. It runs the main looper
 * while the app's requests complete, follows each activity the app starts, and for each screen prints the activity's
 * name and saves a screenshot of its window, dialogs included, under target/. It adds no user actions.
 *
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class StartApp {
    @Test
    fun start() {
        if (System.getProperty("beautymakeup.server").isNullOrEmpty()) TestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 20) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            val file = File("target/screen-${++screen}-${type.simpleName}.png")
            file.outputStream().use { shot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${type.name} -> ${file.absolutePath}")
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** The activity's window with the dialogs shown over it, dimmed as a phone dims them. */
    private fun shot(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            val window = dialog.window ?: continue
            val view: View = window.decorView
            canvas.drawColor(Color.argb((255 * window.attributes.dimAmount).toInt(), 0, 0, 0))
            val gravity = window.attributes.gravity
            val x = (bitmap.width - view.width) / 2f
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.BOTTOM -> (bitmap.height - view.height).toFloat()
                Gravity.TOP -> 0f
                else -> (bitmap.height - view.height) / 2f
            }
            canvas.save()
            canvas.translate(x, y)
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
