/*
 * Stand-in for gzuliyujiang AndroidPicker's TimeWheelLayout (not served by any registry): hour,
 * minute and second wheels on the 24-hour clock, on the platform's NumberPicker. Time mode 0 shows
 * hours and minutes only (seconds stay 0); any other mode adds the seconds.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimeWheelLayout extends LinearLayout {

    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;

    public TimeWheelLayout(Context context) {
        super(context);
        Calendar now = Calendar.getInstance();
        hour = wheel(23, now.get(Calendar.HOUR_OF_DAY));
        minute = wheel(59, now.get(Calendar.MINUTE));
        second = wheel(59, 0);
    }

    private NumberPicker wheel(int max, int value) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(v -> String.format("%02d", v));
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setTimeMode(int mode) {
        second.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        if (mode == 0) {
            second.setValue(0);
        }
    }

    /** The centre items' colour; the platform wheel takes it from Android 10 on. */
    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            hour.setTextColor(color);
            minute.setTextColor(color);
            second.setTextColor(color);
        }
    }

    public int getSelectedHour() {
        return hour.getValue();
    }

    public int getSelectedMinute() {
        return minute.getValue();
    }

    public int getSelectedSecond() {
        return second.getValue();
    }
}
