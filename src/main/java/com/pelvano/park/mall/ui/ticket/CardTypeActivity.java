/*
 * Menu of four buttons, each opening a ticket screen with a right-to-left transition. onCreate
 * sets the layout, has ButterKnife bind the buttons and their clicks, then gives every button
 * title the same color. onClick matches the view id and calls
 * ActivityUtils.goToActivityFromRight2Left.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.park.mall.view.CommonButton;

/**
 * 卡券类型
 * Nothing starts this menu: no code names it, and Main opens MyTicketActivity, whose buttons lead to
 * the same history and statistics screens. Its quota button is the only way to AvailableCardActivity.
 */
public class CardTypeActivity extends AbsTitleUI {

    @InjectView(R.id.ticket_btn1)
    CommonButton myticketTv1;

    @InjectView(R.id.ticket_btn2)
    CommonButton myticketTv2;

    @InjectView(R.id.ticket_btn3)
    CommonButton myticketTv3;
    @InjectView(R.id.ticket_btn4)
    CommonButton myticketTv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.activity_ticket_type);
        // Binding must follow setYimiContentView so the button ids exist. It must also come before
        // the setCommonBtnTitleColor calls that use these fields.
        ButterKnife.inject(this);
        // Context.getColor(int) requires API level 23 or higher.
        int color = getColor(R.color.yimi_7E7E7E);
        myticketTv1.setCommonBtnTitleColor(color);
        myticketTv2.setCommonBtnTitleColor(color);
        myticketTv3.setCommonBtnTitleColor(color);
        myticketTv4.setCommonBtnTitleColor(color);
    }

    @Override
    protected String getYimiTitle() {
        return "卡券类型";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    /**
     * The annotation covers ticket_btn1 to ticket_btn3; ticket_btn4 is bound as a field only.
     */
    @OnClick({R.id.ticket_btn1 , R.id.ticket_btn2 , R.id.ticket_btn3 })
    @Override
    public void onClick(View v) {
        // super.onClick sees every click before the id checks here.
        super.onClick(v);
        if(R.id.ticket_btn1==v.getId()){
            ActivityUtils.goToActivityFromRight2Left(context,AvailableCardActivity.class);
        }else if(R.id.ticket_btn2==v.getId()){
            ActivityUtils.goToActivityFromRight2Left(context,SendCardHistoryActivity.class);
        }else if(R.id.ticket_btn3==v.getId()){
            // Buttons three and four both open TicketStatistical01Activity.
            ActivityUtils.goToActivityFromRight2Left(context,TicketStatistical01Activity.class);
        }else if(R.id.ticket_btn4==v.getId()){
            ActivityUtils.goToActivityFromRight2Left(context,TicketStatistical01Activity.class);
        }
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
