/*
 * Stand-in for gzuliyujiang AndroidPicker's DialogColor (not served by any registry): the colours
 * of the pickers' dialogs; the app sets the OK button's text colour.
 */
package com.github.gzuliyujiang.dialog;

import android.graphics.Color;

public class DialogColor {

    private int okTextColor = Color.parseColor("#1F519D");

    public DialogColor okTextColor(int color) {
        okTextColor = color;
        return this;
    }

    public int okTextColor() {
        return okTextColor;
    }
}
