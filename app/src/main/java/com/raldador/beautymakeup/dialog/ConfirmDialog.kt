/*
 * Modal two-button confirmation dialog whose texts are preset by index; it reports the choice
 * through OnConfirmListener. The init block builds the view and fills in the texts, and setMsg can
 * replace the message afterward. Each button click reports true or false and then closes the
 * dialog.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.databinding.DialogConfirmBinding

class ConfirmDialog(
    private val mContext: Context,
    private val index: Int,
    private val listener: OnConfirmListener,
) : Dialog(mContext,
    R.style.LoadingDialog), View.OnClickListener {

    var binding: DialogConfirmBinding

    init {
        // Back press and outside touches cannot close it, so the user leaves only through one of
        // the two buttons.
        setCancelable(false)
        binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        // Any index other than 1 or 2 keeps the layout's own texts.
        when (index) {
            1 -> {
                binding.tvTitle.setText("删除")
                binding.tvMsg.setText("删除历史记录")
                binding.tvConfirm.setText("确定")
                binding.tvCancel.setText("我在想想")
            }
            2 -> {  //查看草稿
                binding.tvTitle.visibility = View.GONE
                binding.tvMsg.setText("您有待发布的帖子，是否发布？")
                binding.tvConfirm.setText("发布")
                binding.tvCancel.setText("放弃")
            }
            else -> {}
        }
    }

    fun setMsg(msg: String) {
        binding.tvMsg.setText(msg)
    }

    interface OnConfirmListener {
        fun onConfirm(result: Boolean)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm -> {
                listener.onConfirm(true)
            }
            R.id.tv_cancel -> {
                listener.onConfirm(false)
            }
        }
        // Runs after the listener call, so the listener sees the dialog still showing.
        dismiss()
    }
}
