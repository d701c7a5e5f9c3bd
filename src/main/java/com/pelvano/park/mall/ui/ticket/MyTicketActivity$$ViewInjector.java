/*
 * Attaches click listeners to ticket_btn2, ticket_btn3 and ticket_btn4 of MyTicketActivity. Each
 * listener forwards to target.onClick through a debouncing listener. No fields are bound, because
 * the activity declares none, so reset has nothing to clear. findRequiredView throws if a button
 * id is absent from the layout.
 */
package com.pelvano.park.mall.ui.ticket;

import android.view.View;

import com.pelvano.park.mall.R;

public class MyTicketActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.ticket.MyTicketActivity>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticket_btn2, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ticket_btn3, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ticket_btn4, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
