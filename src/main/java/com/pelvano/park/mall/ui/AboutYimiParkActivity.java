/*
 * About screen that shows the app's version name and opens the agreement page in WebViewActivity
 * when its agreement view is tapped. Views are bound by ButterKnife in onCreate, and login, logout
 * and message subscriptions are left empty.
 */
package com.pelvano.park.mall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.cm.utils.PackageUtil;
import com.pelvano.park.mall.util.ActivityUtils;

/** 关于界面 */
public class AboutYimiParkActivity extends AbsTitleUI {
	@InjectView(R.id.tv_version)
	TextView mTvVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setYimiContentView(R.layout.activity_about_yimi_park);
		ButterKnife.inject(this);
		// Needs mTvVersion to be bound already, so it must stay after ButterKnife.inject; the text
		// is "version", a tab, then the name that PackageUtil reports for this package.
		mTvVersion.setText("version\t" + PackageUtil.getAppVersionName(this));
	}

	@Override
	protected String getYimiTitle() {
		return getResources().getString(R.string.title_about_yimi_park);
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	/**
	 * Called both by the injector's debounced listener and by the base class's own handling
	 * through super.onClick, so only the agreement id is acted on here.
	 */
	@Override
	@OnClick(R.id.tv_ahoubt_agreement)
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_ahoubt_agreement: // 协议
			ActivityUtils.goToActivityFromRight2Left(context, WebViewActivity.class,
					WebViewActivity.getStartActIntent(this, "http://api.service.example/api/V1/Public/Agreement", null, false));
			break;
		}
	}

	@Override
	protected void onLogin() {
	}

	@Override
	protected void onLogout() {
	}

	/**
	 * An empty array means this screen subscribes to no request message ids.
	 */
	@Override
	public int[] getMyAttentionRequestMsgId() {
	    return new int[0];
	}
}
