/*
 * Shows the result of issuing a parking ticket or of paying on someone's behalf. onCreate reads
 * the parking record, either a ticket type or a daifuMoney amount, shoppingMoney and type from the
 * intent extras, then fills the park name, ticket label, plate and status text. The OK button,
 * wired by the generated injector to onClick, opens MainActivity and finishes this screen.
 */
package com.pelvano.park.mall.ui.parking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.GetParkingRecordRsp;
import com.pelvano.park.mall.domain.GetTicketTypeRsp;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.util.ActivityUtils;

public class TicketResultActivity extends AbsTitleUI {

    GetParkingRecordRsp parkingRecord = null;
    GetTicketTypeRsp ticketType = null;
    /**
     * daifuMoney is read only when no ticketType extra is present, and otherwise stays 0.
     */
    long daifuMoney, shoppingMoney;


    TextView tv_version;
    /**
     * 1 shows the ticket-issued status and 2 the paid status; any other value leaves tv_version as
     * the layout set it.
     */
    int type;

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }

    TextView tvParkName;
    TextView tvTicketType;
    TextView tvVehicleSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.parking_ticket_result);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        // The parkingRecord extra is required, because it is dereferenced unconditionally below.
        if (bundle != null) {
            parkingRecord = (GetParkingRecordRsp) bundle.getSerializable("parkingRecord");
            // ticketType and daifuMoney exclude each other: with a ticketType extra present,
            // daifuMoney stays 0 and the ticket name is shown.
            if (bundle.containsKey("ticketType")) {
                ticketType = (GetTicketTypeRsp) bundle.getSerializable("ticketType");
            } else {
                daifuMoney = bundle.getLong("daifuMoney", 0);
            }
            shoppingMoney = bundle.getLong("shoppingMoney", 0);
            type = bundle.getInt("type");
        }

        tv_version = (TextView) findViewById(R.id.tv_version);
        tvParkName = (TextView) findViewById(R.id.tv_parkname);
        tvTicketType = (TextView) findViewById(R.id.tv_tickettype);
        tvVehicleSn = (TextView) findViewById(R.id.tv_vechiclesn);

        tvParkName.setText(parkingRecord.park_name);
//是否代付
        if (daifuMoney > 0) {
            // The amount is divided by 100000 and printed with two decimals. For example, 250000
            // gives "代付2.50元".
            tvTicketType.setText(String.format("代付%.2f元", (double) daifuMoney/100000).toString());
        } else {
            // Reached whenever daifuMoney is 0 or less, so ticketType must be non-null in that
            // case.
            tvTicketType.setText(ticketType.name);
        }
//扫描后的车牌是否为二维码车牌
        // A vehicle_sn starting with "#" is shown as a QR-code plate label instead of the raw
        // value.
        if(parkingRecord.vehicle_sn.startsWith("#")){
            tvVehicleSn.setText("二维码车牌");
        }else{
            tvVehicleSn.setText(parkingRecord.vehicle_sn);
        }

        if (type == 1) {
            tv_version.setText("发券成功");
        } else if (type == 2) {
            tv_version.setText("代付成功");
        }
        // The left title button is hidden, leaving btn_ok as the on-screen way out.
        setLeftButtonVisibility(View.GONE);
    }

    @Override
    protected String getYimiTitle() {
        return "发券结果";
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
    @OnClick({R.id.btn_ok})
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.btn_ok == v.getId()) {
            // This screen finishes after starting MainActivity, so it is not left on the back
            // stack.
            ActivityUtils.goToActivityFromRight2Left(context, MainActivity.class);
            finish();
        }
    }
}
