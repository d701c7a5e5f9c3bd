/*
 * Parking ticket menu with three buttons: send history, statistics and ticket types. onCreate sets
 * the layout and then lets ButterKnife attach the click handlers. onClick maps each button id to a
 * screen opened through ActivityUtils.goToActivityFromRight2Left.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.util.ActivityUtils;

public class MyTicketActivity extends AbsTitleUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.activity_myticket);
        // The buttons get their listeners only through this injection, so it must follow
        // setYimiContentView.
        ButterKnife.inject(this);
    }

    @Override
    protected String getYimiTitle() {
        return "我的停车券";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @OnClick({R.id.ticket_btn2 , R.id.ticket_btn3 , R.id.ticket_btn4 })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(R.id.ticket_btn2==v.getId()){
            ActivityUtils.goToActivityFromRight2Left(context, SendCardHistoryActivity.class);
        }else if(R.id.ticket_btn3==v.getId()){
            ActivityUtils.goToActivityFromRight2Left(context,TicketStatistical01Activity.class);
        }else if(R.id.ticket_btn4==v.getId()){
            // ticket_btn4 opens the ticket type list, from which a row leads on to
            // CardType02Activity.
            ActivityUtils.goToActivityFromRight2Left(context, CardType01Activity.class);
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
        // The empty array means this screen waits on no server replies.
        return new int[0];
    }
}
