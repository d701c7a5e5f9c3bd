/*
 * Binds five TextView fields of TicketStatistical03Activity to their layout views and can clear
 * them again. inject looks up each id in source through the Finder, casts the view and stores it
 * on target. reset sets the same five fields back to null.
 */
package com.pelvano.park.mall.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.pelvano.park.mall.R;

public class TicketStatistical03Activity$$ViewInjector<T extends TicketStatistical03Activity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    {
      View view;
      // findRequiredView throws if the id is absent, and the quoted field name appears only in
      // that error message.
      view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tv_ticket_name'");
      // castView converts the found view to the field's TextView type and uses the same
      // description if the cast fails.
      target.tv_ticket_name = finder.castView(view, R.id.tv_ticket_name, "field 'tv_ticket_name'");
    }
    {
      View view;
      view = finder.findRequiredView(source, R.id.tv_ticket_content, "field 'tv_ticket_content'");
      target.tv_ticket_content = finder.castView(view, R.id.tv_ticket_content, "field 'tv_ticket_content'");
    }
    {
      View view;
      view = finder.findRequiredView(source, R.id.tv_ticket_time, "field 'tv_ticket_time'");
      target.tv_ticket_time = finder.castView(view, R.id.tv_ticket_time, "field 'tv_ticket_time'");
    }
    {
      View view;
      view = finder.findRequiredView(source, R.id.tv_ticket_money, "field 'tv_ticket_money'");
      target.tv_ticket_money = finder.castView(view, R.id.tv_ticket_money, "field 'tv_ticket_money'");
    }
    {
      View view;
      view = finder.findRequiredView(source, R.id.tv_ticket_number, "field 'tv_ticket_number'");
      target.tv_ticket_number = finder.castView(view, R.id.tv_ticket_number, "field 'tv_ticket_number'");
    }
  }

  @Override
  public void reset(T target) {
    // Clearing the fields drops the target's references to the views, so they are null until
    // inject runs again.
    target.tv_ticket_name = null;
    target.tv_ticket_content = null;
    target.tv_ticket_time = null;
    target.tv_ticket_money = null;
    target.tv_ticket_number = null;
  }
}
