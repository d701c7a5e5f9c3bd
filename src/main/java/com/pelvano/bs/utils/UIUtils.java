/*
 * Shortcuts to the application context and the app's shared handler; the post methods return
 * whether the runnable was queued.
 */
package com.pelvano.bs.utils;

import android.content.Context;

import com.pelvano.bs.base.App;

/**
 * App context and main-thread helpers over App.mContext and App.mHandler.
 */
public class UIUtils {

    public static Context getContext() {
        return App.mContext;
    }

    public static boolean post(Runnable runnable) {
        return App.mHandler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return App.mHandler.postDelayed(runnable, delayMillis);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
