/*
 * Wraps each screen in a title bar with a title and optional left and right buttons. onCreate
 * inflates abstitle_ui as the activity's content and keeps its fl_content container; subclasses
 * call setYimiContentView after super.onCreate to put their own layout inside it. Button clicks
 * come back through onClick: the left one calls toLeftButtonClick, which finishes the activity by
 * default, and the right one calls both toRightButtonClick variants. The button setters do nothing
 * for a button that was never looked up.
 */
package com.pelvano.bs.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.IdRes;
import app.res.LayoutRes;

import com.cm.utils.UltraLog;

public abstract class AbsTitleUI extends AbsBusUI implements View.OnClickListener {
	protected TextView tvLeft;
	protected TextView tvTitle;
	protected TextView tvRight;
	protected View titleBar;
	
	/**
	 * Holds the screen's own layout; setYimiContentView replaces its children.
	 */
	protected FrameLayout mContainerLayout;
	protected final void setYimiTitleTextColor(final int color) {
		if (tvTitle != null) {
			tvTitle.setTextColor(color);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent; it becomes the content view after the buttons are set up.
		baseView = (LinearLayout) View.inflate(context,LayoutRes.abstitle_ui, null);
		titleBar = baseView.findViewById(IdRes.title_bar);
		mContainerLayout = (FrameLayout) baseView.findViewById(IdRes.fl_content);
		tvTitle = (TextView) baseView.findViewById(IdRes.tv_title_bar_title);
		tvTitle.setText("");
		initBtn(baseView);
		setContentView(baseView);
		// A null title from getYimiTitle() shows as empty text.
		if (getYimiTitle() != null) {
			tvTitle.setText(getYimiTitle());
		} else {
			tvTitle.setText("");
		}
		UltraLog.d(TAG,"-----onCreate");
	}
	@Override
	protected void onStart() {
		super.onStart();
		UltraLog.d(TAG,"onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		UltraLog.d(TAG,"onStop");
	}

	@Override
	protected void onResume() {
		super.onResume();
		UltraLog.d(TAG,"onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		UltraLog.d(TAG,"onPause");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UltraLog.d(TAG,"onDestroy");
	}
	/**
	 * 设置控制栏背景颜色<br>
	 */
	protected void setYimiTitleColor(int color) {
		if (null != titleBar) {
			titleBar.setBackgroundColor(color);
		}
	}

	/**
	 * 初始化控制栏左右按钮 <br>
	 */
	private void initBtn(LinearLayout baseView2) {
		if (baseView2 != null) {
			if (isRightButtonVisibility()) {
				// The buttons are looked up and get click listeners only when visible. Otherwise
				// tvRight/tvLeft stay null, and the setters below leave them alone.
				tvRight = (TextView) baseView2.findViewById(IdRes.tv_title_bar_btn);
				tvRight.setVisibility(View.VISIBLE);
				tvRight.setText("");
				tvRight.setOnClickListener(this);
			}

			if (isLeftButtonVisibility()) {
				tvLeft = (TextView) baseView2.findViewById(IdRes.tv_title_bar_back);
				tvLeft.setVisibility(View.VISIBLE);
				tvLeft.setText("");
				tvLeft.setOnClickListener(this);
			} 
		}
	}
	/**
	 * 设置左侧按钮文字
	 */
	protected final void setTvLeftText(String string)
	{
		if (!TextUtils.isEmpty(string)&&tvLeft!=null) {
			tvLeft.setText(string);
		}
	}
	protected void setRightBtnVisibility(String staticInfo) {
		if (baseView != null) {
				// Looks the right button up even when isRightButtonVisibility() was false, so a
				// screen can turn it on later; empty text falls back to a fixed label.
				tvRight = (TextView) baseView.findViewById(IdRes.tv_title_bar_btn);
				tvRight.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(staticInfo)) {
					staticInfo="点击";
				}
				tvRight.setText(staticInfo);
				tvRight.setOnClickListener(this);
			}

	}
	/**
	 * 返回右边按钮是否显示，由子类实现。<br>
	 * 
	 * @return 是否按钮显示在右边
	 */
	protected abstract boolean isRightButtonVisibility();
	/**
	 * Shown by default; it acts as a back button through toLeftButtonClick.
	 */
	protected boolean isLeftButtonVisibility() {
		return true;
	}

	/**
	 * 进行标题名称设置<br>
	 */
	protected void setYimiTitle(String yimiTitle) {
		if (!TextUtils.isEmpty(yimiTitle) && tvTitle != null) {
			tvTitle.setText(yimiTitle);
		}
	}

	protected void setLeftButtonTxt(String yimiTitle) {
		// Only a left button that was enabled and is visible takes the text.
		if (!TextUtils.isEmpty(yimiTitle) && tvLeft != null && tvLeft.getVisibility() == View.VISIBLE) {
			tvLeft.setText(yimiTitle);
		}
	}

	protected void setLeftButtonVisibility(int visibility) {
		if (tvLeft != null) {
			tvLeft.setVisibility(visibility);
		}
	}

	/**
	 * 设置左边按钮的背景图片<br>
	 */
	protected void setLeftButtonIcon(Drawable drawable) {
		if (drawable != null && tvLeft != null) {
			// setCompoundDrawables draws with the drawable's existing bounds, so they are set to
			// its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvLeft.setCompoundDrawables(drawable, null, null, null);
		}
	}

	protected void setRightButtonIcon(int id) {
		// The resource is loaded before tvRight is checked.
		Drawable drawable = res.getDrawable(id);
		if (drawable != null && tvRight != null) {
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvRight.setCompoundDrawables(null, null, drawable, null);
		}
	}

	/**
	 * 获得当前窗口显示的标题
	 */
	protected abstract String getYimiTitle();

	protected void setRightButtonText(String text) {
		if (!TextUtils.isEmpty(text) && tvRight != null) {
			tvRight.setText(text);
		}
	}

	protected void setRightButtonTextColor(int color) {
		if (tvRight != null) {
			tvRight.setTextColor(color);
		}
	}

	/**
	 * Root of the title frame, null until onCreate; setRightBtnVisibility checks it.
	 */
	LinearLayout baseView;

	protected void setYimiContentView(int layoutResID) {
		// Clearing first makes a second call replace the screen layout instead of stacking it.
		mContainerLayout.removeAllViews();
		mContainerLayout.addView(View.inflate(context, layoutResID, null));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.tv_title_bar_back) {
			toLeftButtonClick();

		} else if (v.getId() == IdRes.tv_title_bar_btn) {
			// Both variants run, in this order, so a subclass may override either one.
			toRightButtonClick();
			toRightButtonClick(v);
		}
	}
	protected void toRightButtonClick(View v) {
	}
	protected void toRightButtonClick() {
		
	}
	protected void toLeftButtonClick() {
		// Default back behaviour closes the activity.
		finish();
	}
}
