package com.raldador.beautymakeup.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import android.widget.ImageView
import com.raldador.beautymakeup.utils.Utils
import java.io.File

/**
 * 头像裁剪: shows an image behind a square frame. The image is dragged and pinched under the
 * frame, always covering it, and clip() gives what the frame holds.
 */
class ClipViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context)
    private val matrix = Matrix()
    private val frame = RectF()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bitmap: Bitmap? = null
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            keepFrameCovered()
            return true
        }
    })

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        framePaint.style = Paint.Style.STROKE
        framePaint.color = Color.WHITE
        framePaint.strokeWidth = Utils.dpToPx(1).toFloat()
        setWillNotDraw(false)
    }

    /**
     * A uri without a scheme is a file path.
     */
    fun setImageSrc(uri: Uri) {
        val input = if (uri.scheme == null) File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri)
        bitmap = input?.use { BitmapFactory.decodeStream(it) }
        imageView.setImageBitmap(bitmap)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame is the largest centred square that leaves a 20dp margin on its shorter sides.
        val side = minOf(w, h) - 2f * Utils.dpToPx(20)
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
        fitImage()
    }

    /** The image starts as small as covers the frame, centred on it. */
    private fun fitImage() {
        val bm = bitmap ?: return
        if (frame.isEmpty) return
        val scale = maxOf(frame.width() / bm.width, frame.height() / bm.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(frame.centerX() - bm.width * scale / 2, frame.centerY() - bm.height * scale / 2)
        imageView.imageMatrix = matrix
    }

    /** Scales up and moves the image back so that no part of the frame is left uncovered. */
    private fun keepFrameCovered() {
        val bm = bitmap ?: return
        val rect = RectF(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
        matrix.mapRect(rect)
        if (rect.width() < frame.width() || rect.height() < frame.height()) {
            val up = maxOf(frame.width() / rect.width(), frame.height() / rect.height())
            matrix.postScale(up, up, frame.centerX(), frame.centerY())
            rect.set(0f, 0f, bm.width.toFloat(), bm.height.toFloat())
            matrix.mapRect(rect)
        }
        var dx = 0f
        var dy = 0f
        if (rect.left > frame.left) dx = frame.left - rect.left
        if (rect.right < frame.right) dx = frame.right - rect.right
        if (rect.top > frame.top) dy = frame.top - rect.top
        if (rect.bottom < frame.bottom) dy = frame.bottom - rect.bottom
        matrix.postTranslate(dx, dy)
        imageView.imageMatrix = matrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                keepFrameCovered()
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Dims everything outside the frame and outlines it.
        val outside = Path()
        outside.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        outside.addRect(frame, Path.Direction.CCW)
        canvas.drawPath(outside, Paint().apply { color = Color.parseColor("#99000000") })
        canvas.drawRect(frame, framePaint)
    }

    /**
     * The framed square at the size it has on screen, or null when there is no image.
     */
    fun clip(): Bitmap? {
        val bm = bitmap ?: return null
        if (frame.isEmpty) return null
        val out = Bitmap.createBitmap(frame.width().toInt(), frame.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.translate(-frame.left, -frame.top)
        canvas.drawBitmap(bm, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }
}
