/*
 * A Dialog that shows a progress bar with one line of text. The text is kept in msg and written to
 * the TextView when onCreate builds the view. Every constructor stores the context for later
 * resource lookups. setMsg changes the text both before and after the dialog is shown.
 */
package com.pelvano.bs.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

public class MyProgressDialog extends Dialog {

	Context context;

	public MyProgressDialog(Context context) {
		super(context);
		init(context);
	}

	public MyProgressDialog(Context context, int theme) {
		super(context, theme);
		init(context);

	}

	public MyProgressDialog(Context context, boolean cacelable, OnCancelListener cancelListener) {
		super(context, cacelable, cancelListener);
		init(context);

	}

	/**
	 * The two-argument constructor runs first and sets msg to its default. A null or empty msg
	 * argument therefore keeps that default text.
	 */
	public MyProgressDialog(Context context, int theme, String msg) {
		this(context, theme);
		init(context);
		if (!TextUtils.isEmpty(msg)) {
			this.msg = msg;
		}

	}

	void init(Context context) {
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.dialog_progress);
		tv = (TextView) findViewById(IdRes.tv_);
		tv.setText(msg);
		// The bar is resized to the intrinsic size of the progress drawable. If the lookup fails,
		// the exception is swallowed and the layout size stays as it was.
		final ProgressBar progressBar = (ProgressBar) findViewById(IdRes.pb_);
		ViewGroup.LayoutParams params = progressBar.getLayoutParams();
		if (params != null) {
			try {
				Drawable drawable = context.getResources().getDrawable(DrawableRes.progress_1);
				params.width = drawable.getIntrinsicWidth();
				params.height = drawable.getIntrinsicHeight();
				progressBar.setLayoutParams(params);
			} catch (Exception e) {
			}
		}

	}

	private String msg = "加载中...";
	TextView tv;

	public void setMsg(String msg) {
		// An empty text falls back to the loading string resource, not to the default that the
		// field starts with.
		this.msg = TextUtils.isEmpty(msg) ? context.getResources().getString(StringRes.loading) : msg;
		// Before the dialog is first shown there is no view yet; onCreate shows the kept text.
		if (tv != null) {
			this.tv.setText(this.msg);
		}
	}

}
