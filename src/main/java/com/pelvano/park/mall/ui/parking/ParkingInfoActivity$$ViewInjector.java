/*
 * Binds the activity's six text views and its pay button from an inflated layout, and clears those
 * fields again in reset. inject looks up each id as a required view, casts it into the matching
 * field, and attaches ButterKnife's debouncing listener to the pay button so that taps reach the
 * activity's onClick. reset sets only the six view fields back to null.
 */
package com.pelvano.park.mall.ui.parking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

public class ParkingInfoActivity$$ViewInjector<T extends ParkingInfoActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the view is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_vehicle_sn, "field 'tvVehicleSn'");
    target.tvVehicleSn = finder.castView(view, R.id.tv_vehicle_sn, "field 'tvVehicleSn'");
    view = finder.findRequiredView(source, R.id.tv_parkname, "field 'tvParkName'");
    target.tvParkName = finder.castView(view, R.id.tv_parkname, "field 'tvParkName'");
    view = finder.findRequiredView(source, R.id.tv_parktime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_parktime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_shopping_money, "field 'tvShoppingMoney'");
    target.tvShoppingMoney = finder.castView(view, R.id.tv_shopping_money, "field 'tvShoppingMoney'");
    view = finder.findRequiredView(source, R.id.tv_parking_money, "field 'tvParkingMoney'");
    target.tvParkingMoney = finder.castView(view, R.id.tv_parking_money, "field 'tvParkingMoney'");
    view = finder.findRequiredView(source, R.id.park_card, "field 'park_card'");
    target.park_card = finder.castView(view, R.id.park_card, "field 'park_card'");
    // The pay button is looked up only to attach its listener and is stored in no field. That is
    // why reset has nothing of it to clear, and the listener still refers to target after reset.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v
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
