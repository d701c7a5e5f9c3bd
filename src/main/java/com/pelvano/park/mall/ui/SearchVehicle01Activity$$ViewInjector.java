package com.pelvano.park.mall.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Binds the views by resource id; findRequiredView fails if either view is absent from the layout.
 */
public class SearchVehicle01Activity$$ViewInjector<T extends SearchVehicle01Activity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689483, "field 'gridview'");
    target.gridview = finder.castView(view, 2131689483, "field 'gridview'");
    view = finder.findRequiredView(source, 2131689738, "field 'select'");
    target.select = view;
  }

  /**
   * Clears the references so the views can be collected after the activity is torn down.
   */
  @Override public void reset(T target) {
    target.gridview = null;
    target.select = null;
  }
}
