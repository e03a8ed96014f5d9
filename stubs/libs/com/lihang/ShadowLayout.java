/*
 * Stand-in for ShadowLayout (com.lihang.ShadowLayout, not served by any registry): a frame that
 * lays out its child inset by the shadow's width and draws a soft shadow, with rounded corners,
 * round it.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final float shadow;
    private final float corner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        shadow = 5 * density;
        corner = 8 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, shadow / 3, Color.parseColor("#2A000000"));
        // Shadows of shapes are drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int inset = (int) shadow;
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        box.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        canvas.drawRoundRect(box, corner, corner, paint);
        super.onDraw(canvas);
    }
}
