package com.cm.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer: start() calls onTimeEnd() once, on the main thread, after the given
 * milliseconds.
 */
public abstract class SimpleCountDownTimer {
    /**
     * Shared main-looper handler: onTimeEnd runs on the UI thread whatever thread calls start.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final long millis;

    public SimpleCountDownTimer(long millis) {
        this.millis = millis;
    }

    public abstract void onTimeEnd();

    /**
     * Each call posts again with no cancel, so two calls fire onTimeEnd twice.
     */
    public void start() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeEnd();
            }
        }, millis);
    }
}
