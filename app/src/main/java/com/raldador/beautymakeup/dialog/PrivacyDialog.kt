/*
 * Shows a non-cancelable dialog and passes result code 1 for cancel, 2 for confirm or 3 for a tap
 * on the content text to OnConfirmListener.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.databinding.DialogYinsiBinding

class PrivacyDialog(
    private val mContext: Context,
    private val index: Int,
    private val listener: OnConfirmListener
) : Dialog(mContext, R.style.LoadingDialog),
    View.OnClickListener {

    var binding: DialogYinsiBinding
    interface OnConfirmListener {
        fun onConfirm(result: Int)
    }

    init {
        // Back presses and outside touches do not close the dialog; within this class, only the
        // confirm branch dismisses it.
        setCancelable(false)
        binding = DialogYinsiBinding.inflate(getLayoutInflater());
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvContent.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Cancel (1) and content (3) leave the dialog showing, so what happens next is left to the
        // listener.
        when (v?.id) {
            R.id.tv_cancel ->
                listener?.onConfirm(1)
            R.id.tv_confirm ->
            {
                listener?.onConfirm(2)
                dismiss()
            }
            R.id.tv_content ->
            listener?.onConfirm(3)


        }
    }

}
