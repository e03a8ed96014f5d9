package com.sensetime.stmobile;

import android.content.Context;

/**
 * Stand-in for the SenseTime SDK's player of the sounds that sticker packages carry. The
 * stand-in packages play no sound, so there is nothing to pause.
 */
public class STSoundPlay {
    private static STSoundPlay instance;

    private STSoundPlay() {
    }

    public static synchronized STSoundPlay getInstance(Context context) {
        if (instance == null) {
            instance = new STSoundPlay();
        }
        return instance;
    }

    public void pauseSound() {
    }
}
