/*
 * Opens a web page passed in by Intent inside a WebView, with a title bar and a progress bar.
 * getStartActIntent packs the URL, the default title and the cookie flag under the keys that
 * onCreate reads back. onCreate finishes at once if the URL is empty; otherwise it sets up the
 * title views and the WebView and calls loadUrl. The WebViewClient shows the progress bar while a
 * page loads, hides it when loading is done, and may replace the title with the page's own. Back
 * presses, the back button and the title view step back through the WebView history before
 * finishing.
 */
package com.pelvano.park.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsBaseUI;
import com.pelvano.park.mall.R;
import com.cm.utils.PackageUtil;

import java.util.HashMap;

/**
 * 使用webView 打开H5页面
 * 
 */
public class WebViewActivity extends AbsBaseUI {
	String TAG = getClass().getSimpleName();

	/**
	 * These extra keys must match the strings onCreate reads, including the spaces in "html url"
	 * and "need cookie".
	 */
	public static Intent getStartActIntent(Context context, String htmlUrl,
			String defaultTitle, boolean withCookie) {
		Intent i = new Intent(context, WebViewActivity.class);
		i.putExtra("html url", htmlUrl);
		i.putExtra("title_text", defaultTitle);
		i.putExtra("need cookie", withCookie);
		return i;
	}

	String htmlUrl;
	String mTitleText;

	WebView mWebView;

	TextView titleTv;
	public ProgressBar rightPb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.aty_web_view);

		htmlUrl = getIntent().getStringExtra("html url");
		mTitleText = getIntent().getStringExtra("title_text");
		needCookie = getIntent().getBooleanExtra(
				"need cookie", false);
		if (TextUtils.isEmpty(htmlUrl)) {
			UltraLog.e(TAG, "pass in url null");
			back();
		} else {
			UltraLog.d(TAG, "onCreate, pass in url: " + htmlUrl);

			// initTitleViews must run before loading, since the page callbacks use titleTv and
			// rightPb.
			initTitleViews();

			mWebView = (WebView) findViewById(R.id.webview_webview);

			mWebView.getSettings().setBuiltInZoomControls(true);
			mWebView.getSettings().setJavaScriptEnabled(true);// 支持js
			mWebView.getSettings()
					.setJavaScriptCanOpenWindowsAutomatically(true);
			mWebView.setBackgroundColor(0); // 设置背景色
			mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			mWebView.requestFocus();
			mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

			// The default user agent is kept, and the app's version name is appended after "
			// meila/".
			mWebView.getSettings().setUserAgentString(
					mWebView.getSettings().getUserAgentString() + " meila/"
							+ PackageUtil.getAppVersionName(this));
			mWebView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					UltraLog.d(TAG,
							"onPageFinished, " + url + ", getUrl: "
									+ mWebView.getUrl() + ", getOriginalUrl: "
									+ mWebView.getOriginalUrl());
					rightPb.setVisibility(View.GONE);

					try {// 获取网页标题作为标题
						// The page title replaces the Intent title only while changeTitleWithPage
						// is true and the page title is non-empty.
						if (changeTitleWithPage
								&& !TextUtils.isEmpty(view.getTitle()))
							titleTv.setText(view.getTitle());
					} catch (Exception e) {
						UltraLog.e(TAG, e);
					}
				}

				
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					UltraLog.d(TAG, "shouldOverrideUrlLoading, " + url);
				
					// This only logs; returning the default result leaves the navigation to the
					// WebView's own handling.
					return super.shouldOverrideUrlLoading(view, url);
				
				}
				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					UltraLog.d(TAG, "onPageStarted, " + url);
					rightPb.setVisibility(View.VISIBLE);
				}

			});

			mWebView.setWebChromeClient(new WebChromeClient());

			loadUrl(htmlUrl, needCookie);
		}

	}

	final String MEILA_URL_PERFIX = "yimipark://";
	final String SPLIT_MARK = "/";
	final String ACT_PRODUCT = "product";

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	boolean waitingLogin = false;
	boolean needCookie = false;

	void loadUrl(String url, boolean withCookie) {
		UltraLog.d(TAG, "loadUrl, url: " + url + ", needCookie: " + withCookie);
		
		try {
			// With cookies, the URL is loaded with an empty header map and the existing cookies
			// are kept. Without them, session cookies are removed first, so the page loads without
			// the earlier session.
			if (withCookie) {
				HashMap<String, String> header = new HashMap<String, String>();
				mWebView.loadUrl(url, header);
			} else {
				clearCookie();
				mWebView.loadUrl(url);
			}
		} catch (Exception e) {
			UltraLog.e(TAG, e);
		}
	}

	@Override
	public void onBackPressed() {
		// Steps back one page while the history has one; only on the first page does back finish
		// the activity.
		if (mWebView.canGoBack())
			mWebView.goBack();
		else
			back();
	}

	void back() {
		finish();
	}

	// 修改title显示
	public boolean changeTitleWithPage = true;

	// Function Views
	private void initTitleViews() {
		findViewById(R.id.btnBtnBack).setOnClickListener(clickListener);
		((TextView) findViewById(R.id.tvTvTitle))
				.setOnClickListener(clickListener);
		titleTv = (TextView) findViewById(R.id.pbTitle);
		titleTv.setText(mTitleText);
		titleTv.setVisibility(View.VISIBLE);
		rightPb = (ProgressBar) findViewById(R.id.pbIn);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnBtnBack:
			case R.id.tvTvTitle:
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					back();
				}
				break;

			default:
				break;
			}
		}
	};

	void setCookie(String url, String cookie) {
		// createInstance is called before getInstance, which needs an existing instance; sync then
		// writes the new cookie to storage.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(url, cookie);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Only session cookies are removed here; persistent cookies stay.
	 */
	void clearCookie() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
	}
}
