/*
 * Binds CardType02Activity's three ticket text views by resource id when ButterKnife.inject runs,
 * and clears them in reset. findRequiredView throws with the quoted field name if the layout lacks
 * an id. castView converts each view to its field's type.
 */
package com.pelvano.park.mall.ui.ticket;

import android.view.View;

import com.pelvano.park.mall.R;

public class CardType02Activity$$ViewInjector<T extends com.pelvano.park.mall.ui.ticket.CardType02Activity>
        implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tv_ticket_name'");
        target.tv_ticket_name = finder.castView(view, R.id.tv_ticket_name, "field 'tv_ticket_name'");
        view = finder.findRequiredView(source, R.id.tv_ticket_content, "field 'tv_ticket_content'");
        target.tv_ticket_content = finder.castView(view, R.id.tv_ticket_content, "field 'tv_ticket_content'");
        view = finder.findRequiredView(source, R.id.tv_ticket_condition, "field 'tv_ticket_condition'");
        target.tv_ticket_condition = finder.castView(view, R.id.tv_ticket_condition, "field 'tv_ticket_condition'");
    }

    @Override
    public void reset(T target) {
        // reset nulls the same three fields that inject set.
        target.tv_ticket_name = null;
        target.tv_ticket_content = null;
        target.tv_ticket_condition = null;
    }
}
