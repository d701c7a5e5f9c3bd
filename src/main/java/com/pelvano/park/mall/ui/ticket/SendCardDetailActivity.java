/*
 * Shows one ticket-grant record that arrives in the launching Intent. onCreate sets the layout,
 * then initViews binds and blanks five TextViews, then the Ticket_records extra fills in the order
 * id, amount, time, description and title. A record with mtt_id 0 gets a full-waiver description
 * and a title made from the park name alone. Any other record gets a coupon-time description and a
 * title made from mtt_name and park_name.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.util.time.YimiLogicUtils;

public class SendCardDetailActivity extends AbsTitleUI {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews runs, because findViewById there needs the
        // inflated views.
        setYimiContentView(R.layout.activity_send_card_detail);
        initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // This is the same key that SendCardHistoryActivity and TicketStatistical02Activity
            // use when they put the record into the bundle.
            Ticket_records record = (Ticket_records) extras.get("msg_BMGetTicketGrantRecordRsp");
            UltraLog.d("*** 发券详情  Ticket_records =" + record);
            parking_order.setText(String.valueOf(record.mpticket_id));
            // spend_money is divided by 100000.0 and shown with two decimals, so 250000 becomes
            // "2.50元".
            parking_money.setText(
                    String.format("%.2f", record.spend_money / 100000.0d) + "元");
            parking_use_time.setText(
                    YimiLogicUtils.TimeStamp2Date(record.time, "yyyy/MM/dd HH:mm"));
            // An mtt_id of 0 selects the full-waiver text with getMyState appended; any other
            // value takes the coupon-time branch below.
            if (record.getMtt_id() == 0) {
                parking_content.setText("停车费用全免" + record.getMyState());
                title_send_card.setText("免费停车券 - " + record.park_name);
            } else {
                String state = "";
                // Only state 3 adds the failure suffix; every other state leaves the suffix empty.
                if (record.state == 3) {
                    state = "(发券失败)";
                }
                // ticket_coupon_time is split into hours and minutes: 45 gives "优惠停车45分钟", 120
                // gives "优惠停车2小时" and 90 gives "优惠停车1小时30分钟".
                if (record.ticket_coupon_time < 60) {
                    parking_content.setText(
                            String.format("优惠停车%d分钟", record.ticket_coupon_time)
                                    + state);
                } else if (record.ticket_coupon_time >= 60) {
                    if (record.ticket_coupon_time % 60 == 0) {
                        parking_content.setText(
                                String.format("优惠停车%d小时",
                                        record.ticket_coupon_time / 60)
                                        + state);
                    } else {
                        parking_content.setText(
                                String.format("优惠停车%d小时%d分钟",
                                        record.ticket_coupon_time / 60,
                                        record.ticket_coupon_time % 60)
                                        + state);
                    }
                }
                title_send_card.setText(record.mtt_name + " - "
                        + record.park_name);
            }
        }
    }

    private void initViews() {
        ButterKnife.inject(this);
        parking_order = (TextView) findViewById(R.id.parking_order);
        parking_money = (TextView) findViewById(R.id.parking_money);
        parking_use_time = (TextView) findViewById(R.id.parking_use_time);
        parking_content = (TextView) findViewById(R.id.parking_content);
        title_send_card = (TextView) findViewById(R.id.title_send_card);
        // Each field is blanked, so a missing extras bundle leaves the screen empty instead of
        // showing layout text.
        parking_order.setText("");
        parking_money.setText("");
        parking_use_time.setText("");
        parking_content.setText("");
        title_send_card.setText("");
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

    TextView title_send_card;
    TextView parking_content;
    TextView parking_use_time;
    TextView parking_money;
    TextView parking_order;
}
