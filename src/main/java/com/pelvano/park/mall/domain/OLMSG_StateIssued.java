/*
 * Shows a forced-offline notice when the account is reported as signed in on another device. show
 * posts its work to the UI thread through UIUtils.post. There it stops heartbeat sending, then
 * opens a two-button dialog on the activity held in App.mContext.act, using text built by
 * getHintMessage. The exit button clears the stored account and opens MainActivity. The re-login
 * button sends a state report for the locally stored account, but only when Account.isLogin says
 * the app is not logged in. An exception while setting up the dialog is logged, not rethrown.
 */
package com.pelvano.park.mall.domain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.App;
import com.pelvano.bs.net.heartbeat.Heartbeat;
import com.pelvano.bs.net.heartbeat.MessageUtil;
import com.pelvano.bs.net.heartbeat.OLMSG_StateIssuedData;
import com.pelvano.park.mall.util.AlertDialogUtil;
import com.pelvano.park.mall.util.CalendarUtil;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.ui.MainActivity;
import com.cm.utils.PackageUtil;

public class OLMSG_StateIssued
{

	/**
	 * 获取提示信息
	 */
	final String getHintMessage(OLMSG_StateIssuedData data)
	{
		String message = "你的帐号于"+ CalendarUtil.getCurrentMyFormatTime() + "在一台";
		// pft picks the device label; codes 1 to 5 have their own text, and any other value, 0
		// included, gives "未知设备". Example: pft = 3 gives "你的帐号于<time>在一台Windows pc登录，如非本人操作…".
		switch(data.pft)
		{
			case 1:
				message += "Android手机";
				break;
			case 2:
				message += "IOS手机";
				break;
			case 3:
				message += "Windows pc";
				break;
			case 4:
				message += "linux pc";
				break;
			case 5:
				message += "web 终端";
				break;
			default:
				message += "未知设备";
				break;
		}

		message += "登录，如非本人操作，密码可能已泄漏，建议修改密码.";
		return message;
	}

	public void show(final OLMSG_StateIssuedData data)
	{
		UIUtils.post(new Runnable()
		{

			@Override
			public void run()
			{
				try
				{
    				// The activity is read once here, and both button listeners use this same
    				// instance even if App.mContext.act changes later.
    				final Activity act = App.mContext.act;
    				// The heartbeat is stopped before the dialog is built, so it is stopped even
    				// if showing the dialog then throws.
    				Heartbeat.getInstance().stopSendHeartbeat();
    				AlertDialogUtil.showAlertDiaog(act, "下线通知", getHintMessage(data), "退出", "重新登录", new View.OnClickListener()
    				{
    					@Override
    					public void onClick(View v)
    					{
    						// 处理退出操作
    						UltraLog.d("退出 result " + Account.clearAccount());
    						Intent intent = new Intent();
    						intent.setClass(act, MainActivity.class);
    						act.startActivity(intent);
    						act.overridePendingTransition(R.anim.c_in,R.anim.c_out);// 切换动画
    						return;
    					}
    				}, new View.OnClickListener()
    				{
    					@Override
    					public void onClick(View v)
    					{
    						if (!Account.isLogin(act))
    						{
    							Account lma = Account.getLocalAccount();
    							// With no local account, or an account whose acc_id is 0, the
    							// button does nothing at all.
    							if (lma == null || lma.acc_id == 0)
    							{
    								return;
    							}
    		
    							// The report carries the stored account id, the app's getGp value
    							// and its version name.
    							MessageUtil.stateReport(lma.acc_id, 2, App.mContext.getGp(), PackageUtil.getAppVersionName(App.mContext));
    						}
    					}
    				});
				}
				catch (Exception e)
				{
				    UltraLog.d("Heartbeat","下线show dialog 异常");
					UltraLog.d("Heartbeat",e);
				}
			}
		});
	}

}
