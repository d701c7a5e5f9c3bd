/*
 * Binds CardTypeActivity's four CommonButton fields by id and routes clicks on the first three to
 * target.onClick. Each listener is ButterKnife's DebouncingOnClickListener, which ignores further
 * clicks until the main thread has handled the current one. findRequiredView throws if any id is
 * missing from the layout.
 */
package com.pelvano.park.mall.ui.ticket;

import android.view.View;

import com.pelvano.park.mall.R;

public class CardTypeActivity$$ViewInjector<T extends com.pelvano.park.mall.ui.ticket.CardTypeActivity>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticket_btn1, "field 'myticketTv1' and method 'onClick'");
        target.myticketTv1 = finder.castView(view, R.id.ticket_btn1, "field 'myticketTv1'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ticket_btn2, "field 'myticketTv2' and method 'onClick'");
        target.myticketTv2 = finder.castView(view, R.id.ticket_btn2, "field 'myticketTv2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ticket_btn3, "field 'myticketTv3' and method 'onClick'");
        target.myticketTv3 = finder.castView(view, R.id.ticket_btn3, "field 'myticketTv3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ticket_btn4 is bound as a field only, and no listener is attached to it here.
        view = finder.findRequiredView(source, R.id.ticket_btn4, "field 'myticketTv4'");
        target.myticketTv4 = finder.castView(view, R.id.ticket_btn4, "field 'myticketTv4'");
    }

    @Override
    public void reset(T target) {
        // reset clears all four fields; the click listeners stay on the views.
        target.myticketTv1 = null;
        target.myticketTv2 = null;
        target.myticketTv3 = null;
        target.myticketTv4 = null;
    }
}
