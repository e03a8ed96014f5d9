/*
 * Draws the image clipped to a rounded rectangle that covers the whole view, with a corner radius
 * taken once from Utils.dpToPx(8) at construction.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.raldador.beautymakeup.utils.Utils

/**
 * 圆角图片: the image is drawn inside a rectangle with 8dp rounded corners.
 */
class RoundorAnglImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = Utils.dpToPx(8).toFloat()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // handling. save and restore keep the clip away from later drawing on the canvas.
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
