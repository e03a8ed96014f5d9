/*
 * Callbacks reporting a chosen draw or colour draw, a clear-all request with a hint flag, and a
 * take-photo request.
 */
package com.raldador.beautymakeup.view.trymakeup

import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.view.trymakeup.bean.SelDrawInfo

interface OnDrawClickListener {
    fun onDrawClick(selDrawInfo: SelDrawInfo)
    fun onClearAll(hint: Boolean)
    fun onColorDrawClick(colorDraw: MakeupColorDraw)
    fun onTakePhoto()
}
