package com.pelvano.park.mall.ui.parking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds each view id to its field in SearchPopActivity, and routes every click through onClick.
 */
public class SearchPopActivity$$ViewInjector<T extends SearchPopActivity>
  implements Injector<T>
{
  @Override
  public void inject(Finder finder, final T target, Object source)
  {
    // findRequiredView throws if the layout lacks the id, so the layout must contain every view
    // bound here.
    View view = (View)finder.findRequiredView(source, 2131689617, "field 'tv_park_name' and method 'onClick'");
    target.tv_park_name = ((TextView)finder.castView(view, 2131689617, "field 'tv_park_name'"));
    // The debouncing listener drops a repeated click that arrives close after another, so one
    // quick double tap sends only one query.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, 2131689728, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = ((TextView)finder.castView(view, 2131689728, "field 'tv_start_time'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, 2131689729, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = ((TextView)finder.castView(view, 2131689729, "field 'tv_end_time'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, 2131689732, "field 'btn1' and method 'onClick'");
    target.btn1 = ((Button)finder.castView(view, 2131689732, "field 'btn1'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, 2131689733, "field 'btn2' and method 'onClick'");
    target.btn2 = ((Button)finder.castView(view, 2131689733, "field 'btn2'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, 2131689734, "field 'btn3' and method 'onClick'");
    target.btn3 = ((Button)finder.castView(view, 2131689734, "field 'btn3'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.car_sn = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131689730, "field 'car_sn'"), 2131689730, "field 'car_sn'"));
    target.car_sn_start_2 = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131689731, "field 'car_sn_start_2'"), 2131689731, "field 'car_sn_start_2'"));
    view = (View)finder.findRequiredView(source, 2131689736, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = ((Button)finder.castView(view, 2131689736, "field 'btn_buy'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ((View)finder.findRequiredView(source, 2131689735, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    ((View)finder.findRequiredView(source, 2131689737, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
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
