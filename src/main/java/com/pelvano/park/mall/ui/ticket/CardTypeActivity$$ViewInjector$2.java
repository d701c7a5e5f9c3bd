package com.pelvano.park.mall.ui.ticket;

/**
 * Debounced click listener that forwards the click to the target's onClick.
 */
class CardTypeActivity$$ViewInjector$2 extends butterknife.internal.DebouncingOnClickListener {
    final CardTypeActivity$$ViewInjector this$0;
    final com.pelvano.park.mall.ui.ticket.CardTypeActivity val$target;

    CardTypeActivity$$ViewInjector$2(CardTypeActivity$$ViewInjector this$0, com.pelvano.park.mall.ui.ticket.CardTypeActivity val$target) {
        this.this$0 = this$0;
        this.val$target = val$target;
    }

    @Override
    public void doClick(android.view.View view) {
        val$target.onClick(view);
    }
}
