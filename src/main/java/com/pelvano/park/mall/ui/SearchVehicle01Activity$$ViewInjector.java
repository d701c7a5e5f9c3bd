/*
 * Wires a SearchVehicle01Activity to its layout: inject finds the grid and select views by id,
 * requiring both, and stores them in its fields, while reset sets both fields back to null.
 */
package com.pelvano.park.mall.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.pelvano.park.mall.R;

public class SearchVehicle01Activity$$ViewInjector<T extends SearchVehicle01Activity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // Only the grid goes through castView, because select is held as a plain View.
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = view;
  }

  @Override public void reset(T target) {
    target.gridview = null;
    target.select = null;
  }
}
