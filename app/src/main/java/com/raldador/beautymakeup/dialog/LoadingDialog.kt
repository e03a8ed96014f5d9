/*
 * Progress dialog that shows the dialog_loading layout with one message TextView. Every
 * constructor funnels into the three-argument one, which is not cancelable unless asked, and the
 * text can be given through titles or changed later with setMsg.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.raldador.beautymakeup.R

class LoadingDialog : Dialog {
    private var mTitle: String? = null
    private val mTvMsg: TextView

    constructor(context: Context) : this(context, R.style.LoadingDialog)
    constructor(context: Context, themeResId: Int) : this(context, themeResId, false)

    /**
     * mTitle is still null while this body runs, even when reached from the titles constructor, so
     * that constructor applies the text again after assigning it.
     */
    constructor(context: Context, themeResId: Int, canCancel: Boolean) : super(context, themeResId) {
        setContentView(R.layout.dialog_loading)
        setCancelable(canCancel)
        mTvMsg = findViewById(R.id.tv_msg)!!
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.text = mTitle
        }
    }

    constructor(context: Context, canCancel: Boolean) : this(
        context,
        R.style.LoadingDialog,
        canCancel
    )

    constructor(context: Context, titles: String) : this(context, R.style.LoadingDialog, false) {
        mTitle = titles
        if (!TextUtils.isEmpty(mTitle)) {
            mTvMsg.text = mTitle
        }
    }

    fun setMsg(msg: String) {
        mTvMsg.text = msg
    }
}
