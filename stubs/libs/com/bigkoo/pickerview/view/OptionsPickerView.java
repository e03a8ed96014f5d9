/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry). Up to three
 * linked wheels (the layout's WheelViews in order): the second shows the list belonging to the
 * first's pick, the third the list belonging to the first two. Changing a wheel starts the wheels
 * after it at their first item. Items show as their text (toString).
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int[] picks = new int[3];
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2 = Collections.emptyList();
    private List<? extends List<? extends List<?>>> items3 = Collections.emptyList();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context, builder.layoutRes, builder.customListener, builder.dialog, 3,
                builder.cancelColor, builder.typeface);
        listener = builder.listener;
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            final int level = i;
            wheels.get(i).setOnValueChangedListener((picker, oldVal, newVal) -> {
                picks[level] = newVal;
                for (int j = level + 1; j < 3; j++) {
                    picks[j] = 0;
                }
                refresh();
            });
        }
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        items1 = options1 != null ? options1 : Collections.emptyList();
        items2 = options2 != null ? options2 : Collections.emptyList();
        items3 = options3 != null ? options3 : Collections.emptyList();
        refresh();
    }

    private void refresh() {
        show(0, items1);
        List<?> level2 = picks[0] < items2.size() ? items2.get(picks[0]) : Collections.emptyList();
        show(1, level2);
        List<?> level3 = Collections.emptyList();
        if (picks[0] < items3.size() && picks[1] < items3.get(picks[0]).size()) {
            level3 = items3.get(picks[0]).get(picks[1]);
        }
        show(2, level3);
    }

    /** Shows the items on the level's wheel and keeps its pick within them. */
    private void show(int level, List<?> items) {
        picks[level] = Math.max(0, Math.min(picks[level], items.size() - 1));
        if (level < wheels.size()) {
            List<String> texts = new ArrayList<>();
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
            wheels.get(level).setItems(texts, picks[level]);
        }
    }

    @Override
    public void returnData() {
        listener.onOptionsSelect(picks[0], picks[1], picks[2], getDialogContainerLayout());
    }
}
