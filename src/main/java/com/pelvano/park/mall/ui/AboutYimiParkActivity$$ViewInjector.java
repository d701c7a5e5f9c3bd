/*
 * ButterKnife view injector for AboutYimiParkActivity. inject looks up the version text view and
 * the agreement view in source, stores the text view on the target, and routes clicks on the
 * agreement view to the target's onClick through a debouncing listener. reset clears only the
 * stored text view; the click listener stays on the view.
 */
package com.pelvano.park.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

public class AboutYimiParkActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.AboutYimiParkActivity>
		implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		target.mTvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"),
				R.id.tv_version, "field 'mTvVersion'");
		View view;
		view = finder.findRequiredView(source, R.id.tv_ahoubt_agreement, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.mTvVersion = null;
	}
}
