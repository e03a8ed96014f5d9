/*
 * Stand-in for Android-PickerView's BasePickerView (not served by any registry): the part both
 * pickers share. The picker is a panel at the bottom of the activity over a dimmed screen (a tap
 * on the dim closes it), or a dialog. Its layout is either the caller's (setLayoutRes, whose
 * CustomListener wires the buttons) or a plain one with 取消 and 确定 above the wheels. The wheels
 * are the layout's WheelViews in layout order.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {

    protected final Context context;
    protected final List<WheelView> wheels = new ArrayList<>();
    private final FrameLayout rootView;
    private final FrameLayout contentContainer;
    private final boolean dialogMode;
    private Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean dialogMode,
                             int wheelCount, int cancelColor, Typeface typeface) {
        this.context = context;
        this.dialogMode = dialogMode;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View content;
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
            if (customListener != null) {
                customListener.customLayout(content);
            }
        } else {
            content = defaultLayout(wheelCount, cancelColor, typeface);
        }
        contentContainer.addView(content);
        findWheels(content);
    }

    private View defaultLayout(int wheelCount, int cancelColor, Typeface typeface) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        TextView cancel = button("取消", cancelColor, typeface, Gravity.START);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button("确定", Color.parseColor("#1F519D"), typeface, Gravity.END);
        confirm.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(-2, -2, Gravity.START));
        bar.addView(confirm, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheelCount; i++) {
            row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, -2, 1));
        }
        panel.addView(row);
        return panel;
    }

    private TextView button(String text, int color, Typeface typeface, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(gravity);
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Hands the current picks to the select listener. */
    public abstract void returnData();

    /**
     * Outside dialog mode this stub adds the panel at once with no slide-in, unlike the library's
     * picker, which by default animates its content in when shown.
     */
    public void show() {
        if (dialogMode) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(rootView);
            }
            dialog.show();
        } else if (rootView.getParent() == null) {
            ((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    /**
     * Outside dialog mode this stub removes the panel at once, unlike the library's picker, which
     * by default first plays an exit animation and removes the panel only when that ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The panel that holds the layout, placed at the bottom of the screen. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
