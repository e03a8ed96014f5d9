package com.raldador.beautymakeup.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.bean.TopicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun layOut(view: View, width: Int, height: Int? = null) {
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            if (height == null) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            else MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun flowLayoutWrapsChildrenThatPassTheLine() {
        val flow = FlowLayout(context)
        flow.setPadding(10, 5, 10, 5)
        // 300 wide leaves 280 for the lines; each child takes 100 + 10 margin.
        val sizes = listOf(100 to 20, 100 to 30, 100 to 20, 400 to 10, 50 to 10)
        val children = sizes.map { (w, h) ->
            View(context).also {
                val lp = ViewGroup.MarginLayoutParams(w, h)
                lp.rightMargin = 10
                flow.addView(it, lp)
            }
        }
        val gone = View(context).apply { visibility = View.GONE }
        flow.addView(gone, 1, ViewGroup.MarginLayoutParams(100, 100))
        layOut(flow, 300)

        val places = children.map { it.left to it.top }
        // line 1: two children (the gone one takes no room), 30 high; a child wider than a line
        // stands alone on its own; the last starts a new line after it.
        assertEquals(listOf(10 to 5, 120 to 5, 10 to 35, 10 to 55, 10 to 65), places)
        assertEquals(5 + 30 + 20 + 10 + 10 + 5, flow.measuredHeight)
    }

    @Test
    fun lineBreakLayoutReportsSelectedLabelsInLabelOrder() {
        val labels = LineBreakLayout(context)
        labels.setLabels(arrayListOf("哑光", "珠光", "丝绒"))
        assertEquals(3, labels.childCount)
        assertEquals(emptyList<String>(), labels.selectedLabels)

        labels.getChildAt(2).performClick()
        labels.getChildAt(0).performClick()
        assertEquals(listOf("哑光", "丝绒"), labels.selectedLabels)
        // a second tap takes a label back out
        labels.getChildAt(0).performClick()
        assertEquals(listOf("丝绒"), labels.selectedLabels)
        // new labels start unselected
        labels.setLabels(arrayListOf("红", "粉"))
        assertEquals(emptyList<String>(), labels.selectedLabels)
    }

    @Test
    fun stretchyTextCollapsesContentPastItsLinesAndExpandsOnTap() {
        val text = StretchyTextView(context)
        text.setMaxLineCount(2)
        // the server's content carries its line breaks as the two characters \ and n
        text.setContent("标题", "第一行\\n第二行\\n第三行", arrayListOf(TopicInfo("t1", "日常通勤妆")), "2021-12-01")
        layOut(text, 600)
        val content = text.findViewById<TextView>(R.id.content_textview)!!
        val more = text.findViewById<TextView>(R.id.bottom_textview)!!
        assertEquals("第一行\n第二行\n第三行", content.text.toString())
        assertEquals(2, content.maxLines)
        assertEquals(View.VISIBLE, text.findViewById<View>(R.id.bottom_text_layout)!!.visibility)
        assertEquals("展开", more.text.toString())
        assertEquals(1, text.findViewById<ViewGroup>(R.id.flow_layout)!!.childCount)

        text.findViewById<View>(R.id.bottom_text_layout)!!.performClick()
        assertEquals(Int.MAX_VALUE, content.maxLines)
        assertEquals("收起", more.text.toString())

        // a row reused for short content shows it whole, with no switch
        text.setContent("标题", "一行", arrayListOf(), "2021-12-02")
        layOut(text, 600)
        assertEquals(Int.MAX_VALUE, content.maxLines)
        assertEquals(View.GONE, text.findViewById<View>(R.id.bottom_text_layout)!!.visibility)
        assertEquals(View.GONE, text.findViewById<View>(R.id.flow_layout)!!.visibility)
    }

    @Test
    fun clipViewLayoutCropsTheFramedSquareAndKeepsItCovered() {
        // 200x100: left half red, right half blue
        val source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(source)
        canvas.drawColor(Color.RED)
        canvas.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.BLUE })
        val file = File(context.cacheDir, "clip_source.png")
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val clip = ClipViewLayout(context)
        assertNull(clip.clip())
        // the album hands over a plain file path
        clip.setImageSrc(Uri.parse(file.absolutePath))
        layOut(clip, 400, 400)

        // the frame is the centred square inside a 20dp margin; the image fills it, centred
        val side = 400 - 2 * Math.round(20 * context.resources.displayMetrics.density)
        var crop = clip.clip()!!
        assertEquals(side, crop.width)
        assertEquals(side, crop.height)
        assertEquals(Color.RED, crop.getPixel(side / 4, side / 2))
        assertEquals(Color.BLUE, crop.getPixel(side * 3 / 4, side / 2))

        // dragged far right, the image stops with its left edge on the frame's: all red
        drag(clip, 200f, 1200f)
        crop = clip.clip()!!
        assertEquals(Color.RED, crop.getPixel(side * 3 / 4, side / 2))
        // dragged far left, its right edge stops on the frame's: all blue
        drag(clip, 1200f, -1000f)
        crop = clip.clip()!!
        assertEquals(Color.BLUE, crop.getPixel(side / 4, side / 2))
    }

    private fun drag(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 200f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200f, 0))
    }
}
