package com.raldador.beautymakeup.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * Camera preview surface; tells its owner where a saved photo went.
 */
class MyTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextureView(context, attrs, defStyleAttr) {

    interface OnFileSaverSuccessListener {
        fun onSaveSuccess(path: String)
    }
}
