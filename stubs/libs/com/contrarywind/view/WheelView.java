/*
 * Stand-in for com.contrarywind.view.WheelView (Android-PickerView's wheel), which no registry
 * serves. The platform's NumberPicker does the scrolling and picking; this class only shows a list
 * of texts on it and reports the picked index.
 */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picking is by scrolling only; no keyboard for the centre item.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the texts (one empty item for none) and selects index, kept within them.
     */
    public void setItems(List<String> items, int index) {
        String[] texts = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }

    public int getCurrentItem() {
        return getValue();
    }

    /** Text size in sp; the platform wheel takes it from Android 10 on. */
    public void setContentTextSize(int sp) {
        if (Build.VERSION.SDK_INT >= 29) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        }
    }
}
