/*
 * Stand-in for gzuliyujiang AndroidPicker's DialogConfig (not served by any registry): the colours
 * that pickers created afterwards use.
 */
package com.github.gzuliyujiang.dialog;

public class DialogConfig {

    private static DialogColor dialogColor = new DialogColor();

    public static void setDialogColor(DialogColor color) {
        dialogColor = color;
    }

    public static DialogColor getDialogColor() {
        return dialogColor;
    }
}
