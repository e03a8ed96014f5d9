/*
 * A bottom-anchored dialog offering two choices plus cancel. The choice labels can be replaced
 * through setChooseContent before the dialog is shown. Tapping a choice reports 1 or 2 to the
 * listener given at construction and dismisses the dialog, while cancel only dismisses it.
 */
package com.raldador.beautymakeup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raldador.beautymakeup.R;
import com.raldador.beautymakeup.databinding.DialogChoosePhotoBinding;

public class UpDownDialog extends Dialog implements View.OnClickListener {

    /**
     * A null array leaves the layout's labels. With one label, the first option is relabeled and
     * the second is hidden. With two labels, both options are relabeled. Any other length is
     * ignored.
     */
    private String[] mStrings;

    private Context mContext;

    private OnChooseListener mListener;

    public UpDownDialog(Context context, OnChooseListener listener) {
        super(context, R.style.BottomUpDialogStyle);
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * This must be called before the first show, because the labels are only read in onCreate.
     */
    public void setChooseContent(String... strings) {
        this.mStrings = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogChoosePhotoBinding mBinding = DialogChoosePhotoBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        // The dialog sits at the bottom of the screen, full width and content height, dimming the
        // rest by 0.4.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.4f;

        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvPhotoAlbum.setOnClickListener(this);
        mBinding.tvTakingPicture.setOnClickListener(this);

        if (mStrings != null) {
            if (mStrings.length == 1) {
                mBinding.tvPhotoAlbum.setText(mStrings[0]);
                mBinding.tvTakingPicture.setVisibility(View.GONE);
            } else if (mStrings.length == 2) {
                mBinding.tvPhotoAlbum.setText(mStrings[0]);
                mBinding.tvTakingPicture.setText(mStrings[1]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The first option reports 1 and the second reports 2. The listener is called without a
        // null check, so it must be non-null. Cancel dismisses without any callback.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_photo_album:
                mListener.onChoose(1);
                dismiss();
                break;
            case R.id.tv_taking_picture:
                mListener.onChoose(2);
                dismiss();
                break;
        }
    }

    public interface OnChooseListener {

        void onChoose(int choose);
    }
}
