/*
 * Shows toasts through a singleton, allowing at most one every 3 seconds across all overloads
 * because preTime is static; messages arriving sooner are dropped, not queued. Text over 12
 * characters gets LENGTH_LONG, so a 13-character text shows long.
 */
package com.pelvano.bs.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvano.bs.utils.UIUtils;

/**
 * Toast封装
 */
public class ToastUtil {

	static final String TAG = "ToastUtil";
	static long preTime = 0;// 上一次发出Toast的时间

	public void show(final String content) {
		if (!TextUtils.isEmpty(content)) {
			try {
				// The time check runs inside the posted runnable, so it uses the moment the toast
				// is shown; exceptions from posting are swallowed.
				UIUtils.post(new Runnable() {
					
					@Override
					public void run() {
						if(preTime == 0 || (System.currentTimeMillis() - preTime) > 3*1000){
							preTime = System.currentTimeMillis();
							Toast.makeText(UIUtils.getContext(), content,content.length() > 12 ? Toast.LENGTH_LONG :Toast.LENGTH_SHORT).show();
						}
					}
				});
				
			}catch(Exception e){
				
			}
		}
	}
	ToastUtil() {

	}
	

	public static ToastUtil getToastUtilInstance(){
		return Holder.Instance;
	}

	static private class Holder {
		static ToastUtil Instance = new ToastUtil();
	}

	/**
	 * Checks and shows on the calling thread, using UIUtils.getContext() rather than the passed
	 * context.
	 */
	public void show(Context context, String content) {
		if (!TextUtils.isEmpty(content)) {

			if(preTime == 0 || (System.currentTimeMillis() - preTime) > 3*1000){
				try {
					preTime = System.currentTimeMillis();
					Toast.makeText(UIUtils.getContext(), content,content.length() > 12 ? Toast.LENGTH_LONG :Toast.LENGTH_SHORT).show();
				}catch(Exception e){
					
				}
			}
		}

	}

	public void show(Context context, int contentID) {
		show(context, context.getString(contentID));
	}

}
