/*
 * Stand-in for gzuliyujiang AndroidPicker's TimePicker (not served by any registry): a dialog at
 * the bottom of the screen with 取消 and 确定 over a TimeWheelLayout. 确定 reports the picked time
 * and closes it; 取消 only closes it.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeMeridiemPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * Here the button texts, the dark panel and the grey cancel colour are fixed, and only the OK
 * colour follows DialogConfig. On 确定 the meridiem flag is worked out as hour < 12, so 11 gives
 * true and 12 gives false.
 */
public class TimePicker extends Dialog {

    private final TimeWheelLayout wheelLayout;
    private OnTimeMeridiemPickedListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        wheelLayout = new TimeWheelLayout(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#333333"));
        FrameLayout bar = new FrameLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(Color.LTGRAY);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = new TextView(activity);
        ok.setText("确定");
        ok.setTextColor(DialogConfig.getDialogColor().okTextColor());
        ok.setOnClickListener(v -> {
            if (listener != null) {
                int hour = wheelLayout.getSelectedHour();
                listener.onTimePicked(hour, wheelLayout.getSelectedMinute(), wheelLayout.getSelectedSecond(), hour < 12);
            }
            dismiss();
        });
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        ok.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new FrameLayout.LayoutParams(-2, -2, Gravity.START));
        bar.addView(ok, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        panel.addView(bar);
        panel.addView(wheelLayout);
        setContentView(panel);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimeMeridiemPickedListener(OnTimeMeridiemPickedListener listener) {
        this.listener = listener;
    }
}
