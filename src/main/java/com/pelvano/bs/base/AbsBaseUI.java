/*
 * Base activity that hides the title bar, caches the context, resources and launching intent, and
 * reports resume, pause and stop to AnalyticsUtil. It also records itself in App.mContext.act when
 * resumed. A single progress dialog is held in ph, which the loading and loadEnd methods share;
 * both change it only inside tasks posted with UIUtils.post, so their calls take effect in the
 * order they were made.
 */
package com.pelvano.bs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.cm.analytics.AnalyticsUtil;
import com.pelvano.bs.helper.ProgressHelper;
import com.pelvano.bs.utils.UIUtils;

public class AbsBaseUI extends Activity {

    public final String TAG = this.getClass().getSimpleName();
    public Context context;
    protected Resources res;
    ProgressHelper ph;
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onCreate, so the window is configured
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        res = getResources();
        intent = getIntent();
    }

    /**
     * Any dialog still held in ph is dismissed and dropped, so at most one dialog is referenced at
     * a time. A null or empty str falls back to the built-in default text; decide is passed
     * through unchanged.
     */
    final protected void loading(final String str, final boolean decide) {
        UIUtils.post(new Runnable() {

            @Override
            public void run() {
                if (ph != null) {
                    if (ph.isShowing()) {
                        ph.dismissProgressDlg();
                    }
                    ph = null;
                }
                ph = new ProgressHelper(context);
                if (TextUtils.isEmpty(str)) {
                    ph.showProgressDlg("正在加载", decide);
                } else {
                    ph.showProgressDlg(str, decide);
                }
            }
        });
    }

    /**
     * 默认点击屏幕进度条消失
     */
    protected void loading() {
        loading(null, true);
    }

    /**
     * Uses true for decide, the same value the no-argument overload uses.
     */
    protected void loading(String str) {
        loading(str, true);
    }

    protected void loadEnd() {
        // Posted even while ph is null, so it runs after a loading task posted before it. The
        // task reads ph when it runs; an earlier reply's task may have cleared it by then.
        UIUtils.post(new Runnable() {

            @Override
            public void run() {
                if (ph != null && ph.isShowing()) {
                    ph.dismissProgressDlg();
                }
                ph = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsUtil.onResume(this);

        // Set on every resume but never cleared on pause or stop, so it keeps the last resumed
        // activity.
        App.mContext.act = this;
    }

    @Override
    protected void onPause() {
        super.onPause();

        AnalyticsUtil.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsUtil.onStop(this);
    }

}
