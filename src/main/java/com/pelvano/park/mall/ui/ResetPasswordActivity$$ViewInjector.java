/*
 * ButterKnife view injector for ResetPasswordActivity. inject stores the old and new password
 * fields on the target and routes clicks on the confirm button to the target's onClick through a
 * debouncing listener. reset clears both fields but leaves the button's listener.
 */
package com.pelvano.park.mall.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

public class ResetPasswordActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.ResetPasswordActivity> implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		target.mEtOriPwd = finder.castView(finder.findRequiredView(source, R.id.et_old_pwd,
				"field 'mEtOriPwd'"), R.id.et_old_pwd, "field 'mEtOriPwd'");
		target.mEtNewPwd = finder.castView(finder.findRequiredView(source, R.id.et_new_pwd,
				"field 'mEtNewPwd'"), R.id.et_new_pwd, "field 'mEtNewPwd'");
		View view;
		// Rapid repeat taps on the confirm button are filtered by the debouncing listener before
		// they reach onClick.
		view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.mEtOriPwd = null;
		target.mEtNewPwd = null;
	}
}
