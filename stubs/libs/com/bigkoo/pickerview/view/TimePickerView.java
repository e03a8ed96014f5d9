/*
 * Stand-in for Android-PickerView's TimePickerView (not served by any registry). Six wheels,
 * year, month, day, hour, minute, second (the layout's WheelViews in that order), pick a moment
 * within the range; those that setType leaves out are hidden and keep the value of the date set.
 * Each wheel offers only what keeps the moment in range, and the days follow the month.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final int[] values = new int[6];
    private final int[] lows = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.dialog, 6, 0xFF000000, null);
        listener = builder.listener;
        labels = builder.labels;
        start = builder.startDate != null ? builder.startDate : at(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? builder.endDate : at(2100, 11, 31, 23, 59, 59);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        for (int i = 0; i < wheels.size() && i < 6; i++) {
            WheelView wheel = wheels.get(i);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheel.setContentTextSize(builder.textSize);
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = lows[field] + newVal;
                refresh();
            });
        }
        refresh();
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    /**
     * Keeps each value between the lowest and highest the range allows given the values before
     * it, and shows those choices on its wheel.
     */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low;
            int high;
            if (i == 2) {
                Calendar month = at(values[0], values[1], 1, 0, 0, 0);
                low = 1;
                high = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                low = i == 0 ? start.get(Calendar.YEAR) : 0;
                high = new int[]{end.get(Calendar.YEAR), 11, 0, 23, 59, 59}[i];
            }
            if (atStart) low = Math.max(low, start.get(FIELDS[i]));
            if (atEnd) high = Math.min(high, end.get(FIELDS[i]));
            values[i] = Math.max(low, Math.min(values[i], high));
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
            lows[i] = low;
            if (i < wheels.size()) {
                List<String> texts = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    // Months count from 1 on the wheel.
                    texts.add((i == 1 ? v + 1 : v) + labels[i]);
                }
                wheels.get(i).setItems(texts, values[i] - low);
            }
        }
    }

    @Override
    public void returnData() {
        Calendar picked = at(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(picked.getTime(), getDialogContainerLayout());
    }
}
