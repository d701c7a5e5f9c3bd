package com.pelvano.park.mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.pelvano.park.mall.R;

/**
 * Binds the three ViewHolder fields to their views by resource id. findRequiredView fails if a
 * view is missing from the source.
 */
public class ConsumeAdapter$ViewHolder$$ViewInjector<T extends ConsumeAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView assigns the view to the field's type, reporting any failure with the same
    // description.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
  }

  /**
   * Clears the three fields so the holder no longer points at the views.
   */
  @Override public void reset(T target) {
    // After reset, the holder must not use its views until inject runs again.
    target.tv_title = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
