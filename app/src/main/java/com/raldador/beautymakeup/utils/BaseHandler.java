package com.raldador.beautymakeup.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a pending message does not keep a finished
 * screen alive. Messages that arrive after the owner is gone are dropped.
 */
public abstract class BaseHandler<T> extends Handler {

    private final WeakReference<T> owner;

    public BaseHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        T t = owner.get();
        if (t != null) {
            handleMessage(t, msg);
        }
    }

    public abstract void handleMessage(T owner, Message msg);
}
