/*
 * Lists the ticket-grant records for one report row that was chosen in
 * TicketStatistical01Activity, and opens SendCardDetailActivity for a tapped record. initData
 * reads the TicketRecords extra, sendMsg builds a record request from that extra's day field, and
 * onReceivedMsg parses a resCode 1040 reply into My_Msg_BMGetTicketGrantRecordRsp for dataChange.
 */
package com.pelvano.park.mall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsListUI;
import com.pelvano.park.mall.adapter.TicketStatistical02Adapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.My_Msg_BMGetTicketGrantRecordRsp;
import com.pelvano.park.mall.domain.TicketRecords;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;

public class TicketStatistical02Activity extends AbsListUI<Ticket_records> {
    /**
     * The value equals the key that TicketStatistical01Activity writes, and that match is what
     * lets initData find the row.
     */
    public static final String TicketStatistical02Activity_key = "TicketStatistical01Activity_key";
    TicketRecords tr;

    protected void initData() {
        super.initData();
        // sendMsg reads tr, so a missing extra leaves tr null and no request is sent.
        this.tr = (TicketRecords) this.intent.getSerializableExtra(TicketStatistical02Activity_key);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new TicketStatistical02Adapter(this.context, this.mDatas);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Position 0 opens nothing, and each other position maps to the record one before it, so
        // position 3 opens mDatas index 2.
        if (position != 0) {
            Intent intent = new Intent();
            intent.setClass(this, SendCardDetailActivity.class);
            Ticket_records record = this.mDatas.get(position - 1);
            UltraLog.d("onItemClick msg_BMGetTicketGrantRecordRsp =" + record);
            Bundle bundle = new Bundle();
            bundle.putSerializable("msg_BMGetTicketGrantRecordRsp", record);
            intent.putExtras(bundle);
            ActivityUtils.goToActivityFromRight2Left(this.context, SendCardDetailActivity.class, intent);
        }
    }

    @Override
    protected int getEmptyLayoutImg() {
        return 0;
    }

    protected void sendMsg() {
        if (this.tr != null) {
            if (!Account.isLogin(this.context)) {
                // The first bound is tr.day + 86400 and the second is tr.day, so a day of 1000000
                // sends 1086400 and 1000000. A page size of Integer.MAX_VALUE asks for every row
                // from row_begin in a single reply. The request is sent only when Account.isLogin
                // returns false.
                MallRequests.ticketRecord(Account.getLocalAccount(), this.tr.day + 86400L, this.tr.day, this.row_begin, Integer.MAX_VALUE);
            }
        }
    }

    public void onReceivedMsg(int msgId, EventExtra extra) {
        super.onReceivedMsg(msgId, extra);
        if (!isError(extra)) {
            try {
                if (extra.resCode == 1040) {
                    My_Msg_BMGetTicketGrantRecordRsp data = JSON.parseObject((String) extra.data, My_Msg_BMGetTicketGrantRecordRsp.class);
                    dataChange(data.ticket_records, data.total_count);
                    UltraLog.i("单日发券 记录  data.size = " + this.mDatas.size());
                }
            } catch (Exception e) {
                // Any parsing exception ends in dataChange(null), just as in the other list
                // screens.
                UltraLog.e(e);
                dataChange(null);
            }
        }
    }

    protected String getYimiTitle() {
        return "单日发券记录";
    }

    protected boolean isRightButtonVisibility() {
        return false;
    }

    public int[] getMyAttentionRequestMsgId() {
        return new int[]{1039};
    }
}
