/*
 * Paged list of the merchant's trade records. sendMsg builds a request from the locally stored
 * account and the base class's paging offset, and sends it as message 1045. onReceivedMsg parses
 * the 1046 reply, drops records whose state is 3, and passes the rest with the server's total
 * count to dataChange, which fills mDatas for the ConsumeAdapter. Load-more is enabled, so the
 * base class calls sendMsg again for later pages.
 */
package com.pelvano.park.mall.ui;

import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsListUI;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.adapter.ConsumeAdapter;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.Msg_BMGetMerchantTradeRecordRsp;
import com.pelvano.park.mall.domain.Msg_MBGetMerchantTradeRecordReq;
import com.pelvano.park.mall.domain.Trade_records;

import java.util.ArrayList;
import java.util.List;

/**
 * 	消费记录  界面
 */
public class ConsumeRecordActivity extends AbsListUI<Trade_records> {

	@Override
	protected int getEmptyLayoutImg() {
		return 0;
	}

	@Override
	protected void sendMsg() {
		Account mAccount = Account.getLocalAccount();
		// With no stored account nothing is sent, and the list gets no reply to fill it.
		if (mAccount != null) {
			Msg_MBGetMerchantTradeRecordReq req = new Msg_MBGetMerchantTradeRecordReq();
			req.mall_id = mAccount.mall_id;
			req.manuser_id = mAccount.acc_id;
			req.merchant_id = mAccount.merchant_id;
			// row_begin is the offset kept by the list base class for paging.
			req.row_begin = row_begin;
			// Page size comes from the base class's ROW_COUNT constant.
			req.row_count = ROW_COUNT;
			req.states = "10,2";  
			// 1045 has to match getMyAttentionRequestMsgId, and its reply arrives as resCode 1046
			// in onReceivedMsg.
			MsgParams params = MsgParams.getMsgParams(1045, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
			UltraLog.d("*** begin 获取消费记录 params  =" + params);
			NetHandler.getInstance().sendMessage(params);
		}
	}

	@Override
	protected BaseAdapter getAdapter() {
		return new ConsumeAdapter(context, mDatas);
	}

	@Override
	public void onReceivedMsg(int msgId, EventExtra extra) {
		super.onReceivedMsg(msgId, extra);
		if (isError(extra)) return;
		switch (extra.resCode) {
		case 1046:
			Msg_BMGetMerchantTradeRecordRsp rsp;
			try {
				String json = (String) extra.data;
				rsp = JSON.parseObject(json, Msg_BMGetMerchantTradeRecordRsp.class);
				List<Trade_records> trade_records = rsp.trade_records;
                UltraLog.d("获取消费记录 响应 json =" + json);
				UltraLog.d("mDatas.size() : " + mDatas.size());
				// The total passed on is the server's total_count, which still counts any state 3
				// records removed here.
				dataChange(filterDatas(trade_records), rsp.total_count);
                
			} catch (Exception e) {
				UltraLog.e(e);
				// A cast or parse failure is logged and reported to the list as a null page.
				dataChange(null);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Returns null for null input. Otherwise it builds a new list without state 3 records, so
	 * states 10, 3, 2 become 10, 2 and an empty input gives an empty list.
	 */
	private List<Trade_records> filterDatas(List<Trade_records> trade_records) {
		if (trade_records == null) return null;
		List<Trade_records> mList = new ArrayList<Trade_records>();
		for (Trade_records record : trade_records) {
			if (record.state == 3)  continue;
			mList.add(record);
		}
		return mList;
	}

	@Override
	protected boolean getLoadMoreEnable() {
		return true;
	}

	@Override
	protected String getYimiTitle() {
		return "收支明细";
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	@Override
	public int[] getMyAttentionRequestMsgId() {
		return new int[] { 1045 };
	}

}
