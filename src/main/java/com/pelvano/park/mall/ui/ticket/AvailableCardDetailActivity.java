/*
 * Fills three text views from a ParkingTicket read out of the intent extras under "parkingTicket".
 * The views are looked up after setYimiContentView. getYimiTitle uses the same ticket for the
 * title once it has been read.
 */
package com.pelvano.park.mall.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.ParkingTicket;

/**
 * Shows the title, content and use condition of one ParkingTicket passed in the "parkingTicket"
 * extra. Nothing starts it: AvailableCardActivity's rows have no tap and no code builds a ParkingTicket.
 */
public class AvailableCardDetailActivity extends AbsTitleUI {
    TextView titleTv;
    TextView contentTv;
    TextView useConditionTv;
    ParkingTicket parkingTicket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.activity_available_card_detail);
        ButterKnife.inject(this);
        // These fields carry no @InjectView, so they are filled by findViewById after the layout
        // is set.
        titleTv = (TextView) findViewById(R.id.parking_card_title_tv);
        contentTv = (TextView) findViewById(R.id.parking_card_available_tv);
        useConditionTv = (TextView) findViewById(R.id.parking_card_use_condition_tv);
        Bundle bundle = getIntent().getExtras();
        // With no extras, the views keep the layout's text and parkingTicket stays null.
        if(bundle != null){
            parkingTicket = (ParkingTicket) bundle.get("parkingTicket");
            // String.valueOf shows a null object value as the text "null" instead of throwing.
            titleTv.setText(String.valueOf(parkingTicket.getTitle()));
            contentTv.setText(String.valueOf(parkingTicket.getContent()));
            useConditionTv.setText(String.valueOf(parkingTicket.getCondition()));
        }
    }

    @Override
    protected String getYimiTitle() {
        // Falls back to a fixed title when no ticket was read.
        return (parkingTicket != null) ?parkingTicket.getTitle() : "停车券A";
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
        // No request message ids are watched, so this screen waits on no server replies.
        return new int[0];
    }
}
