/*
 * Toggles a TextView between a faux-bold look, made by stroking the glyph outlines as well as
 * filling them, and plain fill-only drawing, then redraws it.
 */
package com.raldador.beautymakeup.utils

import android.graphics.Paint
import android.widget.TextView

/**
 * @Desc                 设置textview的对象的字体加粗及效果
 */
object TextUtil {
 /**
  * 中号
  */
 fun setTextMedium(tv: TextView) {
  val paint = tv.paint
  paint.style = Paint.Style.FILL_AND_STROKE
  paint.strokeWidth = 1f
  tv.invalidate()
 }

 /**
  * 细体
  */
 fun setTextFill(tv: TextView) {
  val paint = tv.paint
  paint.style = Paint.Style.FILL
  paint.strokeWidth = 1f
  tv.invalidate()
 }
}
