/*
 * A centered prompt dialog with a message, an optional title and one or two buttons, set up
 * through chained setters before it is shown. onCreate reads the stored title, message, button
 * texts, confirm color and button count once to build the view. onClick sends each button tap to
 * its optional listener and then dismisses. Values are only read in onCreate, so the setters must
 * run before the dialog is first shown.
 */
package com.raldador.beautymakeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.databinding.DialogHintBinding;
import com.raldador.beautymakeup.utils.DisplayUtil;

public class DialogHint extends Dialog implements View.OnClickListener {
    private Context mContext;

    private String mTitle;
    private String mMessage;
    private String mCancelText;
    private String mConfirmText;
    /**
     * The default confirm text color is applied unconditionally in onCreate, so it always
     * overrides whatever color the layout gives the confirm button.
     */
    private int mConfirmTextColor = Color.parseColor("#333333");
    /**
     * Only the value 1 changes the layout, switching to a single confirm button; any other value
     * keeps both buttons.
     */
    private int mBtnSize = 2;

    private OnCancelListener mOnCancelListener;
    private OnConfirmListener mOnConfirmListener;

    public DialogHint(Context context) {
        super(context, R.style.share_dialog_sty);
        mContext = context;
    }

    /**
     * Each setter stores its value and returns this so calls can be chained; a null field leaves
     * the layout's own text in place.
     */
    public DialogHint setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public DialogHint setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public DialogHint setCancelText(String cancelText) {
        this.mCancelText = cancelText;
        return this;
    }

    public DialogHint setConfirmText(String confirmText) {
        this.mConfirmText = confirmText;
        return this;
    }

    public DialogHint setConfirmTextColor(int confirmTextColor) {
        this.mConfirmTextColor = confirmTextColor;
        return this;
    }

    public DialogHint setBtnSize(int size) {
        this.mBtnSize = size;
        return this;
    }

    public DialogHint setOnConfirmListener(OnConfirmListener listener) {
        this.mOnConfirmListener = listener;
        return this;
    }

    public DialogHint setOnCancelListener(OnCancelListener listener) {
        this.mOnCancelListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is a local, so the views cannot be reached once onCreate returns; later
        // setter calls do not update a dialog that is already built.
        DialogHintBinding mBinding = DialogHintBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        // The window is centered, as wide as the screen, as tall as its content, and dims what is
        // behind it by half.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;

        // The title starts hidden and is shown only when a non-null title was set.
        mBinding.tvDialogTitle.setVisibility(View.GONE);
        if (mTitle != null) {
            mBinding.tvDialogTitle.setText(mTitle);
            mBinding.tvDialogTitle.setVisibility(View.VISIBLE);
        }
        if (mMessage != null) {
            mBinding.tvDialogMessage.setText(mMessage);
        }
        if (mCancelText != null) {
            mBinding.tvCancel.setText(mCancelText);
        }
        if (mConfirmText != null) {
            mBinding.tvConfirm.setText(mConfirmText);
        }
        // Single-button mode hides the cancel button and its divider and pads the message by 20dp
        // above and below to balance the smaller layout.
        if (mBtnSize == 1) {
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.tvLine.setVisibility(View.GONE);
            mBinding.tvDialogMessage.setPadding(0,
                    DisplayUtil.INSTANCE.dpToPx(20),
                    0,
                    DisplayUtil.INSTANCE.dpToPx(20));
        }

        mBinding.tvConfirm.setTextColor(mConfirmTextColor);

        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons call their listener before dismissing, so the listener runs while the
        // dialog is still showing. Touching outside closes the dialog without calling either
        // listener.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OnCancelListener {

        void onCancelClick();
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
