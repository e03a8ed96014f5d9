package com.raldador.beautymakeup.utils;

import android.graphics.Bitmap;

public class STUtils {

    /**
     * The bitmap scaled to width x height, or null when there is none (a file that did not decode).
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
