/*
 * Scales its measured height to a ratio set later by the caller.
 */
package com.raldador.beautymakeup.utils.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView that takes the camera preview's aspect ratio, filling its width.
 */
public class AutoFitTextureView extends TextureView {
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Until setAspectRatio gets two positive values, the size from super.onMeasure stands.
        if (ratioWidth > 0 && ratioHeight > 0) {
            // Integer arithmetic, e.g. a ratio of 1080:1920 at width 1080 gives 1080 × 1920 / 1080
            // = 1920.
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        }
    }
}
