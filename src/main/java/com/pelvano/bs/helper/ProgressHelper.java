/*
 * Shows and dismisses one progress dialog at a time for network requests. The dialog is attached
 * to the top-level Activity above the given context. Each showProgressDlg call first dismisses the
 * dialog from the previous call and then shows a new one. Cancelling the dialog, or pressing Back
 * when it is cancelable, routes to onProgressDlgCanceled, which dismisses it. Subclasses can
 * override that method.
 */
package com.pelvano.bs.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.res.StringRes;
import app.res.StyleRes;

import com.cm.utils.UltraLog;

/** 网络请求 进度条 的辅助类 */
public class ProgressHelper {

    public static final String TAG = ProgressHelper.class.getSimpleName();
    private MyProgressDialog progressParentDlg;
    private Context context;

    public static final int SHOWTIME = 3 * 1000;

    private String[] timeData = new String[24];

    private void initTimeData() {
        for (int i = 1; i <= 24; i++) {
            timeData[i - 1] = i + "";
        }
    }


    public ProgressHelper(Context context) {
        this.context = context;
    }

    public void showProgressDlg() {
        // These overloads differ in their defaults. With no message the dialog is cancelable; with
        // a message alone it is not.
        showProgressDlg(context.getString(StringRes.loading), true);
    }

    public void showProgressDlg(boolean cancelable) {
        showProgressDlg(context.getString(StringRes.loading), cancelable);
    }

    public void showProgressDlg(final String message) {
        showProgressDlg(message, false);
    }

    public void showProgressDlg(final String message, final boolean cancelable) {
        try {
            // A dialog still showing from an earlier call is closed, not lost.
            dismissProgressDlg();

            // getRootActivity casts the context to Activity. A non-Activity context throws there,
            // and the catch below only logs the error.
            progressParentDlg = new MyProgressDialog(getRootActivity(),StyleRes.MyDialog, message);
            progressParentDlg.setCancelable(cancelable);
            progressParentDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onProgressDlgCanceled();
                }
            });
            progressParentDlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        onProgressDlgCanceled();
                    }

                    // Returning false lets the dialog also handle Back itself, which can cancel
                    // it, so onProgressDlgCanceled may run twice for one press.
                    return false;
                }
            });

            progressParentDlg.show();
        } catch (Throwable e) {
            UltraLog.e(TAG, e);
        }
    }

    public boolean isShowing() {

        // Reports false before the first dialog has been created.
        return progressParentDlg != null ? progressParentDlg.isShowing() : false;

    }

    /**
     * 进度条被取消时调用
     */
    protected void onProgressDlgCanceled() {
        dismissProgressDlg();
    }


    public void dismissProgressDlg() {

        try {
            if (progressParentDlg != null) {
                progressParentDlg.dismiss();
            }
        } catch (Exception e) {
            UltraLog.e("progressParentDlg == null");
        }
    }

    /**
     * 获取上级Activity
     *
     * @return
     */
    public Activity getRootActivity() {

        // Follows getParent up to the outermost Activity, so an embedded child Activity still
        // yields a window that the dialog can attach to.
        Activity activity = (Activity) context;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        return activity;
    }
}
