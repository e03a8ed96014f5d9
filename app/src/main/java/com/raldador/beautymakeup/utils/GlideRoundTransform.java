/*
 * Glide applies this to each loaded bitmap: it center-crops the bitmap to the requested size, then
 * rounds the corners with a radius in pixels that is fixed when the object is built. equals,
 * hashCode and the disk cache key all depend on the class id and that radius, so Glide reuses a
 * cached result only for the same radius.
 */
package com.raldador.beautymakeup.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to the target's size and rounds its corners by the given dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.raldador.beautymakeup.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Turns dp into pixels, rounded to the nearest: 5 dp at density 2.75 gives 13.75 + 0.5 =
        // 14.25, which becomes 14.
        radius = (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes, so two radii never give the same key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
