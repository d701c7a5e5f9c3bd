/*
 * Lists ticket types from the server and opens the detail screen for a tapped row. sendMsg asks
 * MallRequests.ticketTypeList for the local account with 0L. onReceivedMsg parses the fastjson
 * reply into Msg_BMMerchantGetTicketTypeRsp and hands ticket_types to dataChange. onItemClick
 * sends the chosen GetTicketTypeRsp to CardType02Activity as an intent extra. mDatas is the list
 * that both the adapter and onItemClick read.
 */
package com.pelvano.park.mall.ui.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsListUI;
import com.pelvano.park.mall.adapter.CardType01Adapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.GetTicketTypeRsp;
import com.pelvano.park.mall.domain.Msg_BMMerchantGetTicketTypeRsp;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;

/**
 * 卡券类型
 */
public class CardType01Activity extends AbsListUI<GetTicketTypeRsp> {

    /**
     * Extra key shared with CardType02Activity, which reads the selected type back with
     * getSerializableExtra under this name.
     */
    public static final String GetTicketTypeRsp_key = "GetTicketTypeRsp_key";

    @Override
    protected int getEmptyLayoutImg() {
        return 0;
    }

    @Override
    protected void sendMsg() {
        if(Account.isLogin(context)){
            return;
        }
        MallRequests.ticketTypeList(Account.getLocalAccount(), 0L);
    }

    @Override
    protected BaseAdapter getAdapter() {
        // mDatas is passed as the field stands here; unlike AvailableCardActivity, this class does
        // not create it.
        return new CardType01Adapter(context, mDatas);
    }

    @Override
    public void onReceivedMsg(int msgId, EventExtra extra) {
        super.onReceivedMsg(msgId, extra);
        if(isError(extra)){
            return;
        }

        Msg_BMMerchantGetTicketTypeRsp rsp = null;
        String data = null;
        try{
            // Only resCode 1030 is handled; other codes leave the list untouched.
            if(extra.resCode == 1030){
                data = (String) extra.data;
                rsp = JSON.parseObject(data, Msg_BMMerchantGetTicketTypeRsp.class);
                dataChange(rsp.ticket_types);
            }
        }catch (Exception e){
            UltraLog.e(e);
            // A failed cast or parse, including a null reply that fails on ticket_types, passes
            // null to dataChange.
            dataChange(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDatas directly, so the adapter's rows must follow mDatas order.
        GetTicketTypeRsp type = mDatas.get(position);
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The type travels as an extra, and CardType02Activity reads it back as Serializable.
        intent.putExtra(GetTicketTypeRsp_key, type);
        ActivityUtils.goToActivityFromRight2Left(context, CardType02Activity.class, intent);
    }

    @Override
    protected String getYimiTitle() {
        return "卡券类型";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        // The screen registers for id 1029, while onReceivedMsg acts on resCode 1030.
        return new int[]{1029};
    }
}
