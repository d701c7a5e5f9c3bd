/*
 * Shows the details of one Ticket_records passed in the Intent: name, equivalent amount, update
 * time, spent amount and id. onCreate sets the layout, lets ButterKnife fill the five annotated
 * fields, and then either fills them from the record or blanks them all when the extra is missing.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.util.CalendarUtil;

public class TicketStatistical03Activity extends AbsTitleUI {
    Ticket_records tr = null;
    @InjectView(R.id.tv_ticket_time)
    TextView tv_ticket_time;
    @InjectView(R.id.tv_ticket_money)
    TextView tv_ticket_money;
    @InjectView(R.id.tv_ticket_number)
    TextView tv_ticket_number;
    @InjectView(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @InjectView(R.id.tv_ticket_content)
    TextView tv_ticket_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.activity_ticket_statistical03);
        // Injection has to come after setYimiContentView, because the required views are looked up
        // in the inflated layout and a missing one throws.
        ButterKnife.inject(this);
        // Reads the record under the "TicketStatistical01Activity_key" string; if there is no such
        // extra, tr stays null and the else branch is skipped.
        this.tr = (Ticket_records) this.intent.getSerializableExtra("TicketStatistical01Activity_key");

        if(this.tr == null)
        {
            this.tv_ticket_name.setText("");
            this.tv_ticket_content.setText("");
            this.tv_ticket_time.setText("");
            this.tv_ticket_money.setText("");
            this.tv_ticket_number.setText("");
        }
        else{
        this.tv_ticket_name.setText(this.tr.mtt_name);
        // money and spend_money both go through CalendarUtil.changeMoney before "元" is appended,
        // and update_time is formatted by getCurrentMyFormatDate.
        this.tv_ticket_content.setText("停车券等值金额" + CalendarUtil.changeMoney(this.tr.money) + "元");
        this.tv_ticket_time.setText(CalendarUtil.getCurrentMyFormatDate(this.tr.update_time));
        this.tv_ticket_money.setText(CalendarUtil.changeMoney(this.tr.spend_money) + "元");
        this.tv_ticket_number.setText(this.tr.mpticket_id + "");
        }
    }

    protected String getYimiTitle() {
        return "发券详情";
    }

    protected boolean isRightButtonVisibility() {
        return false;
    }

    protected void onLogout() {
    }

    protected void onLogin() {
    }

    /**
     * Returns an empty array, so this screen lists no message ids.
     */
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }
}
