/*
 * Wires UserInfoActivity's views for ButterKnife. inject looks up each required view in the source
 * and stores the wallet button and the name label in the activity's fields. It routes clicks on
 * the four buttons to the activity's single onClick through debouncing listeners. reset nulls only
 * the two stored fields, and the listeners stay on the views.
 */
package com.pelvano.park.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;
import com.pelvano.park.mall.view.CommonButton;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id fails here, and the quoted text names
    // the field and method that needed it.
    view = finder.findRequiredView(source, R.id.btnMoney, "field 'mBtnMoney' and method 'onClick'");
    target.mBtnMoney = finder.castView(view, R.id.btnMoney, "field 'mBtnMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"), R.id.tvName, "field 'mTvName'");
    // The other three buttons are not kept in fields; view is reused only to attach a listener.
    view = finder.findRequiredView(source, R.id.btnTuk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnChangePw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.mBtnMoney = null;
    target.mTvName = null;
  }
}
