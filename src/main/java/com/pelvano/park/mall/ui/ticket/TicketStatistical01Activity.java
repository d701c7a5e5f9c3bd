/*
 * Shows a paged list of ticket-usage report rows and opens TicketStatistical02Activity for a
 * tapped row. sendMsg requests a page of the report. onReceivedMsg parses a resCode 1042 reply
 * into Msg_BMGetTicketGrantReportRsp and passes its rows and total count to dataChange.
 * onItemClick forwards the chosen TicketRecords to the next screen in the Intent.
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
import com.pelvano.park.mall.adapter.TicketStatistical01Adapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.Msg_BMGetTicketGrantReportRsp;
import com.pelvano.park.mall.domain.TicketRecords;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.park.mall.util.CalendarUtil;

public class TicketStatistical01Activity extends AbsListUI<TicketRecords> {
    /**
     * TicketStatistical02Activity reads its extra with this same string, so the two values have to
     * change together or the hand-off finds nothing.
     */
    public static final String TicketStatistical01Activity_key = "TicketStatistical01Activity_key";

    @Override
    protected String getEmptyLayoutText() {
        return "暂无记录";
    }

    @Override
    protected int getEmptyLayoutImg() {
        return 0;
    }

    protected void sendMsg() {
        if (!Account.isLogin(this.context)) {
            // The request is sent only when Account.isLogin returns false, with type 2, a start of
            // 0 and an end at tomorrow's time, a page of ROW_COUNT rows.
            MallRequests.ticketStatistical(Account.getLocalAccount(), 2, 0L, CalendarUtil.getTomorrowTime(), this.row_begin, ROW_COUNT);
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new TicketStatistical01Adapter(this.context, this.mDatas);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base handler runs first; after that the row is taken from mDatas at the unshifted
        // position.
        super.onItemClick(parent, view, position, id);
        TicketRecords tr = this.mDatas.get(position);
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        // The receiving screen reads this extra back with getSerializableExtra.
        intent.putExtra(TicketStatistical01Activity_key, tr);
        ActivityUtils.goToActivityFromRight2Left(this.context, TicketStatistical02Activity.class, intent);
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    public void onReceivedMsg(int msgId, EventExtra extra) {
        super.onReceivedMsg(msgId, extra);
        if (!isError(extra)) {
            String data = (String) extra.data;
            UltraLog.d("停车券使用统计  json ：" + data);
            try {
                // Replies with any other resCode are ignored; an exception during parsing calls
                // dataChange(null) instead.
                if (extra.resCode == 1042) {
                    Msg_BMGetTicketGrantReportRsp msg = JSON.parseObject(data, Msg_BMGetTicketGrantReportRsp.class);
                    dataChange(msg.ticket_records, msg.total_count);
                }
            } catch (Exception e) {
                UltraLog.e(e);
                dataChange(null);
            }
        }
    }

    protected String getYimiTitle() {
        return "停车券使用统计";
    }

    protected boolean isRightButtonVisibility() {
        return false;
    }

    /**
     * Registers message id 1041, while replies are matched on resCode 1042.
     */
    public int[] getMyAttentionRequestMsgId() {
        return new int[]{1041};
    }
}
