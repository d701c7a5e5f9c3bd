/*
 * Lists ticket-grant records a page at a time and opens SendCardDetailActivity for a tapped row.
 * sendMsg asks MallRequests for a page that starts at row_begin. The base class delivers replies
 * to onReceivedMsg, which parses a resCode 1040 reply with fastjson into
 * My_Msg_BMGetTicketGrantRecordRsp and passes its records and total count to dataChange.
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
import com.pelvano.park.mall.adapter.SendCardHistoryAdapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.My_Msg_BMGetTicketGrantRecordRsp;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;

public class SendCardHistoryActivity extends AbsListUI<Ticket_records> {
    private int count = 0;

    @Override
    protected int getEmptyLayoutImg() {
        return 0;
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    /**
     * position indexes mDatas directly, and the record is passed as a Serializable under the key
     * that SendCardDetailActivity reads.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(this, SendCardDetailActivity.class);
        Ticket_records record = mDatas.get(position);
        UltraLog.d("onItemClick msg_BMGetTicketGrantRecordRsp =" + record);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_BMGetTicketGrantRecordRsp", record);
        intent.putExtras(bundle);
        ActivityUtils.goToActivityFromRight2Left(this.context, SendCardDetailActivity.class, intent);
    }

    public void onReceivedMsg(int msgId, EventExtra extra) {
        super.onReceivedMsg(msgId, extra);
        if (!isError(extra)) {
            String json = (String) extra.data;
            // Only resCode 1040 is handled; any other code returns without changing the list.
            switch (extra.resCode) {
                case 1040:
                    try {
                        if (extra.resCode == 1040) {
                            My_Msg_BMGetTicketGrantRecordRsp data = JSON.parseObject(json,
                                    My_Msg_BMGetTicketGrantRecordRsp.class);
                            dataChange(data.ticket_records, data.total_count);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        // An exception while parsing or while reading the parsed fields ends in
                        // dataChange(null), so the list is told that the load produced no rows.
                        UltraLog.e(e);
                        dataChange(null);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    protected void sendMsg() {
        Account account = Account.getLocalAccount();
        if (account != null) {
            // The two time bounds are 0 and the page size is ROW_COUNT, starting at row_begin;
            // nothing is sent when no local account exists.
            MallRequests.ticketRecord(account, 0L, 0L, this.row_begin, ROW_COUNT);
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter gets the same mDatas list that dataChange fills and onItemClick indexes.
        return new SendCardHistoryAdapter(this, mDatas);
    }

    protected String getYimiTitle() {
        return "发券记录";
    }

    protected boolean isRightButtonVisibility() {
        return false;
    }

    /**
     * The screen registers message id 1039, while the replies it parses carry resCode 1040.
     */
    public int[] getMyAttentionRequestMsgId() {
        return new int[]{1039};
    }
}
