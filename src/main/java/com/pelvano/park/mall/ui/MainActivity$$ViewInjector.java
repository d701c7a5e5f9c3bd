/*
 * ButterKnife view injector for MainActivity. inject stores the date and time text views on the
 * target and wires the my-ticket and send-ticket views to the target's onClick through debouncing
 * listeners. reset clears only the two stored text views.
 */
package com.pelvano.park.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

public class MainActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.MainActivity> implements Injector<T> {
	@Override
	public void inject(final Finder finder, final T target, Object source) {
		target.mTvCurrentDate = finder.castView(finder.findRequiredView(source, R.id.tv_current_date,
				"field 'mTvCurrentDate'"), R.id.tv_current_date, "field 'mTvCurrentDate'");
		target.mTvCurrentTime = finder.castView(finder.findRequiredView(source, R.id.tv_current_time,
				"field 'mTvCurrentTime'"), R.id.tv_current_time, "field 'mTvCurrentTime'");
		View view;
		// One local view variable is reused for both click targets; each lookup throws through the
		// finder if the id is missing.
		view = finder.findRequiredView(source, R.id.tv_my_card_ticket, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_send_card_ticket, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.mTvCurrentDate = null;
		target.mTvCurrentTime = null;
	}
}
