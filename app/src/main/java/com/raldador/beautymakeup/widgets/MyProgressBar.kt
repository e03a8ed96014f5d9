/*
 * Draws a vertical slider whose knob position tagY is measured up from the bottom edge. setValue
 * and touch events only move tagY and invalidate. onDraw paints the track, the filled part and the
 * knob from tagY, and getValue reads an integer progress back from it for the listener.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 自定义美颜进度条
 */

class MyProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var minNum: Float = 0f //最小值
    private var maxNum: Float = 100f //最大值
    private val secondColor: Int = Color.parseColor("#66FFFFFF")
    private val firstColor: Int = Color.parseColor("#FFFFFFFF")
    private val tagHeight = dp2px(20f) //tag背景高度
    private val tagRadius = dp2px(10f).toFloat() //tag背景半径
    private var tagY = -1f //tag背景y
    private val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = dp2px(12f).toFloat()
        tagY = tagRadius
    }

    var listener: OnProgressListener? = null

    //外部设置进度值
    fun setValue(value: Int) {
        var clamped = value.toFloat()
        if (clamped < minNum)
            clamped = minNum
        if (clamped > maxNum)
            clamped = maxNum
        //直接点调用这个方法, view的高度可能为0
        post {
            // Maps the value onto the travel height - tagHeight and offsets it by tagRadius so the
            // knob stays inside the view; with height 220, tagHeight 20 and radius 10, value 50
            // gives tagY 110.
            tagY = (clamped - minNum) / (maxNum - minNum) * (height - tagHeight) + tagRadius
            invalidate()
        }
    }

    //滑动
    private var lastValue: Int = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        //处理点击以及滑动
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Flips the touch y so tagY grows upward, then clamps it so the whole knob stays
                // visible.
                tagY = height - event.y
                if (tagY < tagRadius) {
                    tagY = tagRadius
                }
                if (tagY > height - tagRadius) {
                    tagY = height - tagRadius
                }
            }
        }
        //如果滑动的过程中有变动,就回调
        listener?.apply {
            // Fires only when the integer value changes; lastValue is updated only while a
            // listener is set.
            if (getValue() != lastValue) {
                onProgress(getValue())
            }
            lastValue = getValue()
        }
        invalidate()
        return true
    }

    /**
     * Reverses the setValue mapping when minNum is 0: tagY 110 on a 220 px view with radius 10
     * gives 100 / 200 * 100 = 50.
     */
    private fun getValue(): Int = ((tagY - tagRadius) / (height - tagHeight) * maxNum).toInt()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //画未选中的线条
        paint.strokeWidth = dp2px(3f).toFloat()
        paint.color = secondColor
        canvas.drawLine(tagRadius, tagRadius, tagRadius, height - tagRadius, paint)
        //画选中的线条和tag标签
        paint.color = firstColor
        // The filled segment runs from the bottom end of the track up to the knob centre at height
        // - tagY.
        canvas.drawLine(tagRadius, height - tagRadius, tagRadius, height - tagY, paint)
        //画tag标签
        //画圆形
        canvas.drawCircle(tagRadius, height - tagY, tagRadius, paint)
    }

    //滑动进度变动的回调
    interface OnProgressListener {
        fun onProgress(progress: Int)
    }

    //单位dp转px
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }


}
