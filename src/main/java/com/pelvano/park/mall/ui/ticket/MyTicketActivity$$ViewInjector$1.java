package com.pelvano.park.mall.ui.ticket;

/**
 * Debounced click listener that forwards the click to the target's onClick.
 */
class MyTicketActivity$$ViewInjector$1 extends butterknife.internal.DebouncingOnClickListener {
    final MyTicketActivity$$ViewInjector this$0;
    final com.pelvano.park.mall.ui.ticket.MyTicketActivity val$target;

    MyTicketActivity$$ViewInjector$1(MyTicketActivity$$ViewInjector this$0, com.pelvano.park.mall.ui.ticket.MyTicketActivity val$target) {
        this.this$0 = this$0;
        this.val$target = val$target;
    }

    @Override
    public void doClick(android.view.View view) {
        val$target.onClick(view);
    }
}
