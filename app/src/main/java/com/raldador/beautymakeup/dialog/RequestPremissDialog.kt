/*
 * Asks the user to confirm a permission request in a non-cancelable dialog, and reports true for
 * confirm or false for cancel through OnConfirmListener.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.databinding.DialogRequestPremissBinding

class RequestPremissDialog(
    private val mContext: Context,
    private val listener: OnConfirmListener
) : Dialog(mContext, R.style.LoadingDialog),
    View.OnClickListener {

    var binding: DialogRequestPremissBinding

    interface OnConfirmListener {
        fun onConfirm(result: Boolean)
    }

    init {
        setCancelable(false)
        binding = DialogRequestPremissBinding.inflate(getLayoutInflater());
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    /**
     * The listener runs before dismiss(), so either button tap reports its answer and then closes
     * the dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel ->
                listener?.onConfirm(false)
            R.id.tv_confirm ->
                listener?.onConfirm(true)
        }
        dismiss()
    }

}
