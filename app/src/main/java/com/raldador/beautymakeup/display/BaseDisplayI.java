/*
 * A contract for displays that can swap the background bitmap, clear all makeup, and apply a
 * makeup option at a given intensity.
 */
package com.raldador.beautymakeup.display;

import android.graphics.Bitmap;

import com.raldador.beautymakeup.view.trymakeup.bean.BeautyOptionsItem;
import com.raldador.beautymakeup.view.trymakeup.bean.LinkageEntity;

public interface BaseDisplayI {
    void changeBackground(Bitmap bitmap);

    void clearAllMakeup();

    void setMakeup(int code, BeautyOptionsItem beautyOptionsItem, LinkageEntity item, float intensity);
}
