/*
 * step advances the count, redraws and reports each value to the listener, then reposts itself
 * every STEP_MS. Visibility and attach events go through runWhileShown, which clears any pending
 * step and restarts only when the view is shown. onDraw turns the count into a white arc over a
 * faint full ring.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.raldador.beautymakeup.utils.Utils

/**
 * 圆形进度: runs from 0 to 100 by itself while it is on screen, drawing the arc and telling the
 * listener each step. The run stops at 100, or early when the listener returns true.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var current = 0
    private var listener: OnCircleProgressListener? = null
    /**
     * 3 dp in pixels, used both as the stroke width and as the inset of the arc.
     */
    private val stroke = Utils.dpToPx(3).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    /**
     * Reused on each draw, so onDraw makes no new rectangle.
     */
    private val oval = RectF()
    private val step = object : Runnable {
        override fun run() {
            // The count rises before the listener is called, so its first value is 1.
            current++
            invalidate()
            val stop = listener?.onCircleProgress(current) ?: false
            // A full run is 100 steps × 20 ms, about 2 seconds.
            if (!stop && current < 100) postDelayed(this, STEP_MS)
        }
    }

    interface OnCircleProgressListener {
        fun onCircleProgress(current: Int): Boolean
    }

    fun setOnCircleProgressListener(listener: OnCircleProgressListener) {
        this.listener = listener
    }

    /** The run goes on only while the circle can be seen. */
    private fun runWhileShown() {
        // Clearing first keeps repeated attach or visibility events from queuing two runs at once.
        removeCallbacks(step)
        // current is never reset, so a hidden circle resumes where it stopped.
        if (isShown && current < 100) postDelayed(step, STEP_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runWhileShown()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        runWhileShown()
    }

    override fun onDetachedFromWindow() {
        // Stops the run so no step is posted after detach.
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by the stroke width so the ring stays inside the view's bounds.
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = Color.parseColor("#33FFFFFF")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.WHITE
        // Starts at the top (−90°), e.g. current 25 sweeps 360 × 25 / 100 = 90°.
        canvas.drawArc(oval, -90f, 360f * current / 100, false, paint)
    }

    companion object {
        private const val STEP_MS = 20L
    }
}
