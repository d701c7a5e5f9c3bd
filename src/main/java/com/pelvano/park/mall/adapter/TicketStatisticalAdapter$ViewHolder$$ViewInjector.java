/*
 * Binds the tv_date and tv_total views found in a row into the matching fields of a
 * TicketStatisticalAdapter.ViewHolder, and nulls those fields on reset. findRequiredView fails
 * with the field description when the view is absent, so both ids must exist in the bound layout.
 */
package com.pelvano.park.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvano.park.mall.R;

public class TicketStatisticalAdapter$ViewHolder$$ViewInjector<T extends TicketStatisticalAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
  }

  @Override public void reset(T target) {
    target.tvDate = null;
    target.tvTotal = null;
  }
}
