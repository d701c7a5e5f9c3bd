/*
 * Builds a horizontal, vertically centred row of two TextViews in code. The title takes its text
 * from the layout's android:text, and the description is set later by callers. AccountTest reads
 * the description as child 1.
 */
package com.pelvano.park.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu row: a title (the layout's android:text) on the left and a description on the right.
 */
public class CommonButton extends LinearLayout {
	private final TextView mTvTitle;
	private final TextView mTvDesc;

	public CommonButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		mTvTitle = new TextView(context);
		// Only android:text is requested, so index 0 is that attribute.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		mTvTitle.setText(a.getText(0));
		a.recycle();
		mTvDesc = new TextView(context);
		// Zero width with weight 1 lets the title take all space the description leaves, which
		// pushes the description to the right edge.
		addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(mTvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setCommonBtnDesc(String desc) {
		mTvDesc.setText(desc);
	}

	public void setCommonBtnTitleColor(int color) {
		mTvTitle.setTextColor(color);
	}
}
