/*
 * ButterKnife injector for TicketResultActivity: inject looks up btn_ok in source and attaches a
 * DebouncingOnClickListener that forwards clicks to target.onClick. reset does nothing because no
 * view field is bound here.
 */
package com.pelvano.park.mall.ui.parking;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvano.park.mall.R;

public class TicketResultActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.parking.TicketResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks btn_ok; the description string names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void reset(T target) {
  }
}
