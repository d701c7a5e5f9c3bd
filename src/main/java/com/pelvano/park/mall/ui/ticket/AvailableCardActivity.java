/*
 * Lists ticket quota entries for the local account on top of the AbsListUI list screen. sendMsg
 * sends MallRequests.leftTicketLimit, and the reply arrives in onReceivedMsg, where fastjson
 * parses it into Msg_BMGetLeftTicketLimitRsp. Its ticket_limit_list goes to dataChange, and the
 * AvailableCardAdapter built in getAdapter reads from mDatas. CURRENT_STATE is set from the
 * outcome, then updateUI redraws.
 */
package com.pelvano.park.mall.ui.ticket;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsListUI;
import com.pelvano.bs.base.AbsListUI.LoadState;
import com.pelvano.park.mall.adapter.AvailableCardAdapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.GetLeftTicketLimitRsp;
import com.pelvano.park.mall.domain.Msg_BMGetLeftTicketLimitRsp;
import com.pelvano.park.mall.request.MallRequests;

import java.util.ArrayList;

/**
 * 可用额度
 */
public class AvailableCardActivity extends AbsListUI<GetLeftTicketLimitRsp> {

    @Override
    protected String getEmptyLayoutText() {
        return null;
    }

    @Override
    protected int getEmptyLayoutImg() {
        return 0;
    }

    @Override
    protected void sendMsg() {
        if(Account.isLogin(context)){
            return;
        }
        MallRequests.leftTicketLimit(Account.getLocalAccount());
    }

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter is handed this list instance, so the list must exist before the adapter is
        // built.
        mDatas = new ArrayList<>();
        return new AvailableCardAdapter(context,mDatas);
    }

    @Override
    public void onReceivedMsg(int msgId, EventExtra extra) {
        super.onReceivedMsg(msgId, extra);
        if(isError(extra)){
            return;
        }
        // loadEnd is called before parsing, so it runs even when parsing later fails.
        loadEnd();
        String data = (String) extra.data;
        try {
            // Only resCode 1028 is parsed. Any other code is logged, and CURRENT_STATE keeps its
            // previous value.
            if(extra.resCode == 1028){
                Msg_BMGetLeftTicketLimitRsp rsp = JSON.parseObject(data,Msg_BMGetLeftTicketLimitRsp.class);
                // A non-empty list goes to dataChange with its size and marks success. An empty
                // list sets STATE_EMPTY without calling dataChange.
                if(rsp.ticket_limit_list.size()>0){
                    dataChange(rsp.ticket_limit_list , rsp.ticket_limit_list.size());
                    CURRENT_STATE = LoadState.STATE_SUCCESS;
                }else{
                    CURRENT_STATE = LoadState.STATE_EMPTY;
                }
            }else{
                UltraLog.e("错误的 extra.resCode "+extra.resCode);
            }
        }catch (Exception e){
            // Any exception from the cast, the parse, a null reply or a null list lands here and
            // sets STATE_ERROR.
            UltraLog.e("JSON PARSER EXCEPTION");
            UltraLog.e(e);
            CURRENT_STATE = LoadState.STATE_ERROR;
        }
        // updateUI runs on every path that got past isError, including the unmatched resCode case.
        updateUI();
    }

    @Override
    protected String getYimiTitle() {
        return "可用额度";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[]{1027};
    }
}
