/*
 * Password change screen. The confirm button trims both inputs, checks them, and with a stored
 * account sends the reset request through MallRequests. The 1286 reply clears the local account,
 * opens sign-in and closes this screen and any open user page. query supplies the message text
 * shown for the old-password error code.
 */
package com.pelvano.park.mall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.park.mall.util.KeyBoradUtils;
import com.pelvano.bs.net.ToastUtil;

/** 重置密码 */
public class ResetPasswordActivity extends AbsTitleUI {
	@InjectView(R.id.et_new_pwd)
	EditText mEtNewPwd;
	@InjectView(R.id.et_old_pwd)
	EditText mEtOriPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setYimiContentView(R.layout.activity_reset_pwd);
		ButterKnife.inject(this);
		// Fields are only bound after inject, so the keyboard is opened on the old password field
		// here.
		KeyBoradUtils.openInput(mEtOriPwd, context);
	}

	@Override
	protected String getYimiTitle() {
		return getResources().getString(R.string.title_reset_pwd);

	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	@Override
	@OnClick(R.id.btn_ok)
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_ok: // 修改密码

			// Both values are trimmed first, so input made only of spaces counts as empty in
			// check.
			String ori_pwd = mEtOriPwd.getText().toString().trim();
			String new_pwd = mEtNewPwd.getText().toString().trim();
			Account  account = Account.getLocalAccount();
			 // Without a stored account nothing is validated or sent, and a not-logged-in toast is
			 // shown.
			 if(account!=null){
				if (check(ori_pwd, new_pwd)) {
					// The loading state starts before the request and is expected to end in the
					// base class's message handling.
					loading();
					MallRequests.resetPwd(ori_pwd, new_pwd, account.acc_id);
				}
			 }else{
				 ToastUtil.getToastUtilInstance().show(this, getString(R.string.la_no_login));
			 }
			break;
		}
	}

	/**
	 * Rules are tried in order and only the first failing one is shown. Either value empty fails
	 * first, then a new password shorter than 6 fails, so "abc12" is rejected. Equal old and new
	 * passwords fail last. Otherwise it returns true.
	 */
	private boolean check(String ori_pwd, String new_pwd) {
		if (TextUtils.isEmpty(ori_pwd) || TextUtils.isEmpty(new_pwd)) {
			ToastUtil.getToastUtilInstance().show("输入不能为空");
		} else if(new_pwd.length()<6){
			ToastUtil.getToastUtilInstance().show("密码至少输入6位，请重新输入");
			
		}else if(ori_pwd.equals(new_pwd)){
			ToastUtil.getToastUtilInstance().show("新密码和旧密码不能相同");
			
		}else {
			return true;
		}
		return false;
	}

	@Override
	protected void onLogin() {
	}
	
	@Override
	protected void onLogout() {
	}

	@Override
	public int[] getMyAttentionRequestMsgId() {
		// 1285 is the request id this screen listens for; its success reply arrives as resCode
		// 1286.
		return new int[] { 1285 };
	}
	
	@Override
	public String query(int msgId) {
		// 1048777 gets this screen's old-password message; every other id uses the base text.
		if(msgId==1048777) return "旧密码错误，请重新输入";
		return super.query(msgId);
	}

	@Override
	public void onReceivedMsg(int msgId, EventExtra extra) {
		super.onReceivedMsg(msgId, extra);
		if (isError(extra)) return;
		switch (extra.resCode) {
		// The local account is cleared so sign-in starts fresh. The static UserInfoActivity
		// reference is checked for null because that page may not be open.
		case 1286:
			ToastUtil.getToastUtilInstance().show(ResetPasswordActivity.this, "修改成功");
			Account.clearAccount();
			ActivityUtils.goToActivityFromRight2Left(context, SignInActivity.class);
			if(UserInfoActivity.uerInfoActivity!=null) UserInfoActivity.uerInfoActivity.finish();
			finish();
			break;
		default:
			UltraLog.e("*** 错误的消息id， id =" + extra.resCode);
			break;
		}
		
	}

}
