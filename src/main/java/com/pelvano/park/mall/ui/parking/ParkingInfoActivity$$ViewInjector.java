package com.pelvano.park.mall.ui.parking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding for ParkingInfoActivity. It fills the annotated view fields and routes the
 * pay button to onClick.
 */
public class ParkingInfoActivity$$ViewInjector<T extends ParkingInfoActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The numeric ids are resource ids. Each lookup throws if the view is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, 2131689616, "field 'tvVehicleSn'");
    target.tvVehicleSn = finder.castView(view, 2131689616, "field 'tvVehicleSn'");
    view = finder.findRequiredView(source, 2131689617, "field 'tvParkName'");
    target.tvParkName = finder.castView(view, 2131689617, "field 'tvParkName'");
    view = finder.findRequiredView(source, 2131689618, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131689618, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131689619, "field 'tvShoppingMoney'");
    target.tvShoppingMoney = finder.castView(view, 2131689619, "field 'tvShoppingMoney'");
    view = finder.findRequiredView(source, 2131689621, "field 'tvParkingMoney'");
    target.tvParkingMoney = finder.castView(view, 2131689621, "field 'tvParkingMoney'");
    view = finder.findRequiredView(source, 2131689622, "field 'park_card'");
    target.park_card = finder.castView(view, 2131689622, "field 'park_card'");
    view = finder.findRequiredView(source, 2131689615, "method 'onClick'");
    // The debouncing listener drops repeat taps fired in the same frame, which limits duplicate
    // pay requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0
          );
        }
      });
  }

  @Override public void reset(T target) {
    target.tvVehicleSn = null;
    target.tvParkName = null;
    target.tvTime = null;
    target.tvShoppingMoney = null;
    target.tvParkingMoney = null;
    target.park_card = null;
  }
}
