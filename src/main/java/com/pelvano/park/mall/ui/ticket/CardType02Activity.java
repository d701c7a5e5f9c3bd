/*
 * Shows one ticket type passed from CardType01Activity: its name, a content line chosen by kind,
 * and a spend condition. onCreate binds the views and reads the GetTicketTypeRsp from intent under
 * CardType01Activity.GetTicketTypeRsp_key. It then sets the title from the type's name and fills
 * the text. A missing intent or extra leaves all three views blank.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.GetTicketTypeRsp;
import com.pelvano.park.mall.util.CalendarUtil;

/**
 * 卡券详情
 */
public class CardType02Activity extends AbsTitleUI {

    @InjectView(R.id.tv_ticket_name)
    TextView tv_ticket_name;

    @InjectView(R.id.tv_ticket_content)
    TextView tv_ticket_content;

    @InjectView(R.id.tv_ticket_condition)
    TextView tv_ticket_condition;

    GetTicketTypeRsp gt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.activity_ticket_type_02);
        // Views must be bound before setText, so injection comes after setYimiContentView.
        ButterKnife.inject(this);
        tv_ticket_name.setText("");
        tv_ticket_content.setText("");
        tv_ticket_condition.setText("");
        // ex marks a missing intent or extra and selects the blank branch below.
        boolean ex = false;
        String content = "";

        if(intent!=null){
            gt = (GetTicketTypeRsp) intent.getSerializableExtra(CardType01Activity.GetTicketTypeRsp_key);
            if(gt!=null){
                setYimiTitle(gt.name);
                ex = false;
            }else{
                ex = true;
            }
        }else{
            ex = true;
        }

        if(ex){
            tv_ticket_name.setText("");
            tv_ticket_content.setText("");
            tv_ticket_condition.setText("");
        }else{
            tv_ticket_name.setText(gt.name);

            // Kind 2 builds a fee reduction text from ticket_coupon_time through
            // CalendarUtil.minute2Hour. Kind 10 uses the whole-visit-free text. Any other kind
            // leaves content empty.
            switch (gt.kind){
                case 2:
                    content = "停车费减免" + CalendarUtil.minute2Hour(gt.ticket_coupon_time);
                    break;
                case 10:
                    content = "整次免费";
                    break;
            }
            tv_ticket_content.setText(content);

            // condition_spend_money is divided by 100000.00 and printed to two decimals, so
            // 1234567 becomes 12.35元. String.format uses the default locale's decimal separator.
            tv_ticket_condition.setText("消费金额达到"+String.format("%.2f元",gt.condition_spend_money/100000.00).toString());
        }
    }

    @Override
    protected String getYimiTitle() {
        // The title comes from setYimiTitle(gt.name) in onCreate, and this returns null.
        return null;
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @Override
    protected void onLogin() {

    }

    @Override
    protected void onLogout() {

    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }
}
