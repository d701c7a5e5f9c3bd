/*
 * Connects SearchPopActivity's layout to its fields and click handler. inject looks up each
 * required view in source, stores it in the matching field where one exists, and routes its clicks
 * to the shared onClick through a debouncing listener. reset later sets those fields back to null.
 */
package com.pelvano.park.mall.ui.parking;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.pelvano.park.mall.R;

/**
 * The bound lets the same injector serve SearchPopActivity or any subclass, since it only touches
 * fields and onClick inherited from it.
 */
public class SearchPopActivity$$ViewInjector<T extends SearchPopActivity>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, final T target, Object source)
  {
    // The string names the field and method wanting this view, so a layout lacking the id fails
    // here with a message saying what needed it.
    View view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tv_park_name' and method 'onClick'");
    target.tv_park_name = finder.castView(view, R.id.tv_park_name, "field 'tv_park_name'");
    // Every clickable view gets its own DebouncingOnClickListener, and each one calls
    // target.onClick, so the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn_1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn_2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'btn3' and method 'onClick'");
    target.btn3 = finder.castView(view, R.id.btn_3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Both plate text views only get fields and no click listener, so tapping them does nothing.
    target.car_sn = finder.castView(finder.findRequiredView(source, R.id.car_sn, "field 'car_sn'"), R.id.car_sn, "field 'car_sn'");
    target.car_sn_start_2 = finder.castView(finder.findRequiredView(source, R.id.car_sn_start_2, "field 'car_sn_start_2'"), R.id.car_sn_start_2, "field 'car_sn_start_2'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_reset, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // btn_reset here, and btn_back below, are bound for clicks only and get no field, so reset
      // has nothing of theirs to clear.
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  /**
   * Only the fields are set to null here; the click listeners stay attached to the views and still
   * hold target.
   */
  @Override
  public void reset(T target)
  {
    target.tv_park_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.car_sn = null;
    target.car_sn_start_2 = null;
    target.btn_buy = null;
  }
}
