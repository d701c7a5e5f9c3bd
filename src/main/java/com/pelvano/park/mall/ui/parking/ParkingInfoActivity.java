/*
 * Shows one parking record with the shopper's spend and lets the merchant settle the parking fee,
 * either by granting one of its ticket types or by paying a typed amount. onStart sends three
 * requests: ticket types (1029), wallet balance (1043) and the fee quote (1035). onReceivedMsg
 * fills the screen from their replies and stores the quote's max_money and mcpay_id, which the
 * amount path needs. The pay button takes the ticket path when the ticket-type reply found a
 * usable type; otherwise it validates the typed amount and sends a pay request (1037). All amounts
 * are longs in units of 1/100000 yuan, displayed with two decimals.
 */
package com.pelvano.park.mall.ui.parking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.bs.exception.ExceptionHandler;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.GetLeftTicketLimitRsp;
import com.pelvano.park.mall.domain.GetParkingRecordRsp;
import com.pelvano.park.mall.domain.GetTicketTypeRsp;
import com.pelvano.park.mall.domain.Msg_BMGetLeftTicketLimitRsp;
import com.pelvano.park.mall.domain.Msg_BMGetMerchantWalletRsp;
import com.pelvano.park.mall.domain.Msg_BMGetParkingRecordRsp;
import com.pelvano.park.mall.domain.Msg_BMMerchantFeeReq;
import com.pelvano.park.mall.domain.Msg_BMMerchantGetTicketTypeRsp;
import com.pelvano.park.mall.domain.Msg_MBGetMerchantWalletReq;
import com.pelvano.park.mall.domain.Msg_MBGetTicketTypeReq;
import com.pelvano.park.mall.domain.Msg_MBGrantTicketReq;
import com.pelvano.park.mall.domain.Msg_MBMerchantFeeRsp;
import com.pelvano.park.mall.domain.Msg_MBMerchantPayReq;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.park.mall.util.time.YimiLogicUtils;

import java.util.ArrayList;
import java.util.List;

public class ParkingInfoActivity extends AbsTitleUI {
	@InjectView(R.id.tv_vehicle_sn)
	TextView tvVehicleSn;
	@InjectView(R.id.tv_parkname)
	TextView tvParkName;
	@InjectView(R.id.tv_parktime)
	TextView tvTime;
	@InjectView(R.id.tv_shopping_money)
	TextView tvShoppingMoney;
	@InjectView(R.id.tv_parking_money)
	TextView tvParkingMoney;
	@InjectView(R.id.park_card)
	TextView park_card;

	/**
	 * Set from the intent in onCreate and read by every request builder for the park, parking and
	 * vehicle ids.
	 */
	GetParkingRecordRsp parkingRecord;
	/**
	 * Shopper's spend in 1/100000-yuan units, truncated from the double extra in onCreate. It is
	 * sent with the fee, ticket-type and grant requests and passed on to the result screen.
	 */
	Long shoppingMoney;

	/**
	 * 是否需要获取支付 如果取消了支付 则不需要获取当前页面
	 */
	private boolean isRequestPay = true;

	View style1;
	View style2;
	private LinearLayout layoutTicketType;
	View myRootView;
	List<GetTicketTypeRsp> ticketTypeList;
	/**
	 * Index into ticketTypeList of the chosen type, or -1 while none is chosen. The 1030 reply
	 * adds rows to layoutTicketType in list order, so this is also the row index that
	 * refreshTicketTypeChoose checks.
	 */
	int choosedTicketTypeIdx = -1;

	/**
	 * Count of ticket types with quota left, recomputed on each 1030 reply. Any value above zero
	 * sends the pay button down the ticket path instead of the amount path.
	 */
	int useableTicketCount = 0;

	int hasTicketCount = 0;

	// 最高代付金额
	private long max_money = -1;

	/**
	 * Payment id from the fee reply (1036). While it is still 0, pay returns without sending, and
	 * cancelPay sends 0 as the id.
	 */
	private long mcpay_id = 0;

	EditText etPayMoney;

	/**
	 * Wallet balance from the 1044 reply, in the same units as max_money.
	 */
	private long left_money = 0;

	String errcodetxt = "";

	/**
	 * Sends a cancel for the current mcpay_id before the screen slides out.
	 */
	@Override
	protected void toLeftButtonClick() {
		cancelPay();
		ActivityUtils.finishFromLeft2Right(context);
	}

	/**
	 * 重写统一错误信息的处理方法
	 */
	@Override
	public String query(int errorcode) {
		String text;
		// Four codes get texts specific to this screen, two of them identical; any other code
		// falls back to the base class mapping.
		if (errorcode == 5242965) {

			UltraLog.d("errcode111===="+errorcode);
			text = "停车场网络不稳定，请稍后再试";
		} else if (errorcode == 5243052) {
			text = "停车场普通优惠券可用额度不足";
		}else if (errorcode == 5243035) {
			text = "停车场普通优惠券可用额度不足";
		}else if (errorcode == 5243047) {
			UltraLog.d("errcode222===="+errorcode);
			text = "系统维护中，请稍后再试";
		}else {
			text = super.query(errorcode);
		}
		return text;
	};

	int first = 0;
	/**
	 * One-shot flags. The first error for the fee request (1035) and the first error for the
	 * ticket-type request (1029) are swallowed silently, and later errors for them are shown.
	 */
	boolean first_1 = true;
	boolean first_2 = true;

	/**
	 * Sends the pay request (1037) with cancel = 1 for the current mcpay_id and the amount now
	 * typed. It first clears isRequestPay, so a later 1032 reply is only logged, and it clears the
	 * getting flag that onReceivedMsg checks before handling anything. With no local account it
	 * does nothing.
	 */
	private void cancelPay() {
		Account account = Account.getLocalAccount();
		if (null != account) {
			isRequestPay = false;
			setGetting(false);
			Msg_MBMerchantPayReq merchantPayReq = new Msg_MBMerchantPayReq();
			merchantPayReq.manuser_id = account.acc_id;
			merchantPayReq.mall_id = account.mall_id;
			merchantPayReq.merchant_id = account.merchant_id;

			merchantPayReq.mcpay_id = mcpay_id;
			merchantPayReq.money = getDaifuMoney();
			// 取消支付
			merchantPayReq.cancel = 1;
			MsgParams msgParams = MsgParams.getMsgParams(1037, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(merchantPayReq));
			UltraLog.d("发起取消支付 params :" + msgParams);
			NetHandler.getInstance().sendMessage(msgParams);
		}
	}

	/**
	 * 物理按键监听
	 */
	@Override
	public void onBackPressed() {
		// Runs the base back handling first, then the same cancel-and-close path as the title
		// bar's left button.
		super.onBackPressed();
		toLeftButtonClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setYimiContentView(R.layout.activity_parking_info);
		// These two views are found by hand before ButterKnife.inject. The amount field stays
		// invisible until a ticket reply shows whether the amount path is needed.
		layoutTicketType = (LinearLayout) this.findViewById(R.id.layout_ticket_type);
		etPayMoney = (EditText) this.findViewById(R.id.et_pay_money);
		etPayMoney.setVisibility(View.INVISIBLE);
		ButterKnife.inject(this);
		// The text is still checked with YimiLogicUtils.isNumber on click, whatever the keyboard
		// allows.
		etPayMoney.setInputType(InputType.TYPE_CLASS_PHONE);
		style1 = this.findViewById(R.id.style1);
		style2 = this.findViewById(R.id.style2);
		style1.setVisibility(View.GONE);
		style2.setVisibility(View.GONE);
		Intent intent = getIntent();
		double shoppingMoney_ = intent.getDoubleExtra("shoppingMoney", 0);

		UltraLog.d("消费金额：" + shoppingMoney_);
		// The cast drops any fraction, so an extra of 1234.9 becomes 1234; a missing extra gives
		// 0.
		shoppingMoney = (long) shoppingMoney_;
		UltraLog.d("消费金额：" + shoppingMoney);
		// 停车记录 本地查询了的
		parkingRecord = (GetParkingRecordRsp) intent.getSerializableExtra("parkingRecord");
		if (null != parkingRecord) {
			// 二维码车牌以#开头，不显示原始编码
			if (parkingRecord.vehicle_sn.startsWith("#")) {
				tvVehicleSn.setText("二维码车牌");
			} else {
				tvVehicleSn.setText(parkingRecord.vehicle_sn);
			}

			tvParkName.setText(parkingRecord.park_name);
			tvTime.setText(YimiLogicUtils.getParkTimeInCurrent(parkingRecord.in_time));
			// Divides by 100000 to get yuan with two decimals, so 5000000 shows "50.00".
			tvShoppingMoney.setText(String.format("%.2f", shoppingMoney / 100000.0d).toString());
			etPayMoney.addTextChangedListener(mTextWatcher);
		}
	}

	@Override
	protected void onLogin() {

	}

	@Override
	protected void onLogout() {

	}

	/**
	 * Message ids this screen takes replies for. It sends 1029, 1033, 1035, 1037 and 1043 itself.
	 */
	@Override
	public int[] getMyAttentionRequestMsgId() {
		return new int[] { 1031, 1029, 1027, 1033, 1035, 1037, 1043 };
	}

	@Override
	protected boolean isShow() {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// These run on every start, so returning to the screen fetches ticket types, balance and
		// the fee quote again. The fee reply then overwrites max_money and mcpay_id.
		sendMessang();
		/** 单独调取钱包 余额 */
		getMoneyLeft();

		requestFee();

	}

	@Override
	protected String getYimiTitle() {
		return "停车信息";
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	List<Integer> ints;

	/**
	 * 将可用优惠券总数和详情展现给用户
	 * 
	 * @param parkCoupon_limit
	 */
	private void addTicketDataToViews(List<GetLeftTicketLimitRsp> parkCoupon_limit) {
		// Rebuilds the list with one row per limit, showing its remark. A row gets a check box
		// when limit_free_count exceeds free_count_used, and a label otherwise.
		layoutTicketType.removeAllViews();
		ints = new ArrayList<Integer>();
		for (int i = 0; i < parkCoupon_limit.size(); i++) {

			GetLeftTicketLimitRsp rsp = parkCoupon_limit.get(i);
			int total = rsp.getLimit_free_count();
			int used = rsp.getFree_count_used();

			RelativeLayout r1 = new RelativeLayout(context);
			RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110);
			r1.setPadding(30, 24, 0, 24);
			r1.setLayoutParams(relativeParams1);

			TextView tv1 = new TextView(context);
			tv1.setTextSize(18);
			tv1.setPadding(16, 0, 0, 0);
			tv1.setGravity(Gravity.CENTER_VERTICAL);
			tv1.setTextColor(getResources().getColor(R.color.park_info_tv_color));
			tv1.setText(rsp.getRemark());
			r1.addView(tv1);
			if (total > used) {

				ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 8, 44, 0);
				RelativeLayout.LayoutParams paramsy = new RelativeLayout.LayoutParams(params);
				paramsy.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				CheckBox cb1 = new CheckBox(context);
				cb1.setLayoutParams(paramsy);

				// The box's view id is its list position, saved in ints. When one box is checked,
				// the listener finds every other box by id and unchecks it, leaving at most one
				// checked.
				cb1.setId(i);
				ints.add(i);
				r1.addView(cb1);
				cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton button, boolean isChecked) {
						if (isChecked) {
							for (int j = 0; j < ints.size(); j++) {
								CheckBox cb2 = (CheckBox) findViewById(ints.get(j));
								if (button.getId() != cb2.getId()) {
									cb2.setChecked(false);
								}
							}
						}

					}
				});
			}else {
				// Exhausted limits get a text label instead of a box, so they cannot be chosen.
				TextView tv2 = new TextView(context);
				tv2.setTextSize(16);
				tv2.setPadding(0, 0, 22, 0);
				tv2.setText("无可用额度");
				r1.addView(tv2);
			}

			layoutTicketType.addView(r1);
 
		}
	}

	/**
	 * Keeps only the latest text in temp, and no callback validates or reacts to it. The amount is
	 * read fresh from etPayMoney when paying.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@OnClick(R.id.btn_pay)
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (R.id.btn_pay == v.getId()) {
			// The ticket path wins whenever any type has quota, even if an amount was typed.
			if (useableTicketCount > 0) {
				payByTicket();
			} else {
				if (etPayMoney.getText().toString().trim().equals("")) {
					// max_money stays -1 until the fee reply (1036) arrives, so -1 is reported as
					// a network problem rather than an input error.
					if (max_money == -1) {
						ToastUtil.getToastUtilInstance().show("停车场网络不稳定，请稍后再试");
					} else {
						ToastUtil.getToastUtilInstance().show("代付金额不能为空");
					}
				} else {
					if (YimiLogicUtils.isNumber(etPayMoney.getText().toString().trim())) {
						// Compares in 1/100000-yuan units. Typing 12.5 gives 1250000, which passes
						// only if the quoted max_money is at least that. pay is then called with
						// cancel value 2, where cancelPay sends 1.
						if (max_money >= getDaifuMoney()) {
							pay(2, true);
						} else {
							if (max_money == -1) {
								ToastUtil.getToastUtilInstance().show("停车场网络不稳定，请稍后再试");
							} else {
								ToastUtil.getToastUtilInstance().show("代付金额超过停车费用，请重新输入");
							}

						}

					} else {
						ToastUtil.getToastUtilInstance().show("金额不正确，请重新输入");
					}

				}
			}

		}
	}

	/**
	 * Grants the chosen ticket type (1033) for this record and passes the spend; success comes
	 * back as 1034. A negative index means no row has been tapped since the last ticket-type
	 * reply.
	 */
	private void payByTicket() {
		if (choosedTicketTypeIdx < 0) {
			UltraLog.e(TAG, "not choose ticket type");
			ToastUtil.getToastUtilInstance().show("请选择优惠券");
			return;
		}

		Msg_MBGrantTicketReq mbGrantTicketReq = new Msg_MBGrantTicketReq();
		mbGrantTicketReq.manuser_id = Account.getLocalAccount().acc_id;
		mbGrantTicketReq.mall_id = Account.getLocalAccount().mall_id;
		mbGrantTicketReq.merchant_id = Account.getLocalAccount().merchant_id;
		mbGrantTicketReq.park_id = parkingRecord.park_id;
		mbGrantTicketReq.mtt_id = this.ticketTypeList.get(choosedTicketTypeIdx).mtt_id;
		mbGrantTicketReq.parking_id = parkingRecord.parking_id;
		mbGrantTicketReq.vehicle_sn = parkingRecord.vehicle_sn;
		mbGrantTicketReq.mpticket_spend_money = shoppingMoney;
		mbGrantTicketReq.mpticket_remark = "";
		setGetting(true);
		MsgParams msgParams = MsgParams.getMsgParams(1033, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(mbGrantTicketReq));
		loading();
		NetHandler.getInstance().sendMessage(msgParams);
	}

	/**
	 * Asks for the fee quote (1035) for this record and spend. The 1036 reply supplies max_money
	 * and mcpay_id, which the amount path needs before it can pay.
	 */
	private void requestFee() {
		setGetting(true);
		Msg_BMMerchantFeeReq merchantFeeReq = new Msg_BMMerchantFeeReq();
		merchantFeeReq.manuser_id = Account.getLocalAccount().acc_id;
		merchantFeeReq.mall_id = Account.getLocalAccount().mall_id;
		merchantFeeReq.merchant_id = Account.getLocalAccount().merchant_id;
		merchantFeeReq.mcpay_type = 52;
		merchantFeeReq.park_id = parkingRecord.park_id;
		merchantFeeReq.record_id = parkingRecord.parking_id;
		merchantFeeReq.vehicle_size = 10;
		merchantFeeReq.vehicle_sn = parkingRecord.vehicle_sn;
		merchantFeeReq.spend_money = shoppingMoney;
		MsgParams msgParams = MsgParams.getMsgParams(1035, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(merchantFeeReq));
		loading();
		UltraLog.d("发起商户交费 params =" + msgParams);
		NetHandler.getInstance().sendMessage(msgParams);
	}

	/**
	 * 查询代付交费金额
	 *
	 * @return
	 */
	private long getDaifuMoney() {
		long temp = 0;
		// Empty or non-numeric text throws inside the try and yields 0, which pay rejects. For
		// example, "12.5" becomes Math.round(1250000.0), which is 1250000.
		try {
			// 元换算为金额单位（1元 = 100000）
			temp = Math.round(Double.valueOf(etPayMoney.getText().toString().trim()) * 100000);
		} catch (Exception e) {
			UltraLog.e(e);
		}

		return temp;
	}

	/**
	 * Checks the amount against the quote again before sending 1037 with the given cancel value.
	 * isToast controls both the error toasts and the loading indicator, so a call with false fails
	 * with no message.
	 */
	private void pay(int cancel, boolean isToast) {

		// Without a fee reply there is no mcpay_id to pay against, so this returns with no message
		// even when isToast is true.
		if (mcpay_id == 0) {
			return;
		}
		// The amount must lie in (0, max_money]. Each call parses the field again, so all three
		// checks and the request use the current text.
		if (getDaifuMoney() <= 0) {
			if (isToast)
				ToastUtil.getToastUtilInstance().show("代付支付金额必须大于0,请重新输入");
			return;
		} else if (getDaifuMoney() > max_money) {
			if (isToast)
				ToastUtil.getToastUtilInstance().show("代付最高支付金额是"+String.format("%.2f元", max_money / 100000.0).toString()+",请重新输入");
			return;
		}

		Msg_MBMerchantPayReq merchantPayReq = new Msg_MBMerchantPayReq();
		merchantPayReq.manuser_id = Account.getLocalAccount().acc_id;
		merchantPayReq.mall_id = Account.getLocalAccount().mall_id;
		merchantPayReq.merchant_id = Account.getLocalAccount().merchant_id;

		merchantPayReq.mcpay_id = mcpay_id;
		merchantPayReq.money = getDaifuMoney();
		merchantPayReq.cancel = cancel;
		setGetting(true);
		MsgParams msgParams = MsgParams.getMsgParams(1037, ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(merchantPayReq));
		if (isToast)
			loading();
		NetHandler.getInstance().sendMessage(msgParams);
	}

	/**
	 * 刷新优惠券选中状态
	 */
	final void refreshTicketTypeChoose() {
		// Walks the rows by the same index as ticketTypeList, relying on 1030 having added one row
		// per type in order. Boxes that are not visible, meaning types with no quota, are skipped.
		// Any exception stops the update and is logged.
		try {
			for (int i = 0; i < ticketTypeList.size(); i++) {
				CheckBox cbChoose = (CheckBox) layoutTicketType.getChildAt(i).findViewById(R.id.cb_choose);
				if (cbChoose.getVisibility() != View.VISIBLE) {
					continue;
				}
				cbChoose.setChecked(i == choosedTicketTypeIdx);
			}
		} catch (Exception e) {
			UltraLog.e(TAG, e);
		}
	}

	@Override
	public void onReceivedMsg(int _MsgId, EventExtra _Extra) {
		super.onReceivedMsg(_MsgId, _Extra);

		// Replies are handled only while the getting flag is set. Every request method here sets
		// it, and cancelPay clears it.
		if (!getGetting()) {
			return;
		}

		// The error branch keys on the request id _MsgId. The success branch switches on
		// _Extra.resCode, which for each request sent here is one above its id, such as 1035
		// answered by 1036.
		if (isError(_Extra)) {
			if (_MsgId == 1035 && first_1) {
				first_1 = false;

			} else if (_MsgId == 1029 && first_2) {
				first_2 = false;
			} else {
				// Errors with this code are never shown to the user.
				if(_Extra.errCode != 44444651) {
					ExceptionHandler.getInstance().showDescByErrorCode(_Extra.errCode, ParkingInfoActivity.this);
				}
			}
		} else {
			String json = "";
			try {
				json = (String) _Extra.data;
				switch (_Extra.resCode) {
				case 1028:
					try {
						// 将优惠券详情集合信息转换
						Msg_BMGetLeftTicketLimitRsp rsp = JSON.parseObject(json, Msg_BMGetLeftTicketLimitRsp.class);

						// Sums the quota left over all limits as total minus used per entry, so
						// limits 5/3 and 2/2 give 2. A sum of zero shows the amount field.
						int leftCount = 0;
						List<GetLeftTicketLimitRsp> list = rsp.ticket_limit_list;
						for (int i = 0; i < list.size(); i++) {
							GetLeftTicketLimitRsp limitRsp = list.get(i);
							int total =limitRsp.getLimit_free_count();
							int used = limitRsp.getFree_count_used();
							leftCount += total - used;
						}

						//如果无可用额度，直接走现金支付
						if (leftCount == 0) {
							etPayMoney.setVisibility(View.VISIBLE);
						}else {
							// Each limit adds a row to mContainerLayout, a container from the base
							// class. The row holds a radio button when quota remains and a plain
							// text view otherwise.
							for (int i = 0; i < list.size(); i++) {
								GetLeftTicketLimitRsp limitRsp = list.get(i);
								int total = limitRsp.getLimit_free_count();
								int used = limitRsp.getFree_count_used();
								RelativeLayout r1 = new RelativeLayout(context);
								r1.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40));
								TextView tv1 = new TextView(context);
								tv1.setTextSize(16);
								tv1.setPadding(16, 0, 0, 0);
								r1.addView(tv1);
								if (total > used) {
									UltraLog.d("如果还有可用额度");
									r1.addView(new RadioButton(context));
								} else {
									UltraLog.d("可果没有可用额度");
									TextView tv2 = new TextView(context);
									tv2.setTextSize(16);
									tv2.setPadding(0, 0, 22, 0);
									r1.addView(tv2);
								}
								mContainerLayout.addView(r1);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.getToastUtilInstance().show("获取停车券可用额度");
					}
					break;
				case 1030:
					UltraLog.d("json停车券类型：" + json);
					try {
						Msg_BMMerchantGetTicketTypeRsp rsp = JSON.parseObject(json, Msg_BMMerchantGetTicketTypeRsp.class);

						// 只保留状态为 2 的优惠券类型
						for (int index = 0; index < rsp.ticket_types.size(); index++) {
							// Removing an entry shifts the later ones down, so index steps back to
							// recheck the same slot. States [1, 2, 1] leave [2].
							if (rsp.ticket_types.get(index).state != 2) {
								rsp.ticket_types.remove(index);
								index--;
							}
						}
						ticketTypeList = rsp.ticket_types;
						// The boxes below start unchecked, so no ticket of the new list is chosen.
						choosedTicketTypeIdx = -1;
						useableTicketCount = 0;
						for (int index = 0; index < ticketTypeList.size(); index++) {
							GetTicketTypeRsp temp = ticketTypeList.get(index);
							if (temp.limit_count - temp.paid_count_used > 0) {
								useableTicketCount++;
							}
						}

						park_card.setVisibility(View.VISIBLE);
						// park_card is hidden when no type has quota; an empty list already gives
						// a count of 0.
						if (ticketTypeList.size() == 0 || useableTicketCount == 0) {
							park_card.setVisibility(View.GONE);
						}
						//如果无可用额度，直接走现金支付
						etPayMoney.setVisibility(useableTicketCount>0?View.GONE:View.VISIBLE);

						layoutTicketType.removeAllViews();
						// With no usable type the cleared list stays empty, and the amount field
						// is the only way to pay.
						if (useableTicketCount == 0) {
							break;
						}
						// Rows are built for every kept type, usable or not, in list order, so row
						// i matches ticketTypeList index i.
						for (int index = 0; index < ticketTypeList.size(); index++) {
							GetTicketTypeRsp temp = ticketTypeList.get(index);
							View tempView = View.inflate(this, R.layout.layout_ticket_type_in_pay, null);
							TextView tvName = (TextView) tempView.findViewById(R.id.tv_ticket_name);
							TextView tv_triketype_name = (TextView) tempView.findViewById(R.id.tv_triketype_name);
							TextView tv_no_useable = (TextView) tempView.findViewById(R.id.tv_no_useable);
							final CheckBox chooseBox = (CheckBox) tempView.findViewById(R.id.cb_choose);
							tvName.setText(temp.name);
							// kind selects the description. Kind 2 is a reduction in minutes; 10
							// and 0 get fixed full-waiver texts, and 0 also renames the ticket.
							// Kind 1 keeps the layout's own text.
							if (temp.kind == 2) {
								// 分钟
								if (temp.ticket_coupon_time < 60) {
									tv_triketype_name.setText(String.format("停车费减免%d分钟", temp.ticket_coupon_time));
								} else if (temp.ticket_coupon_time >= 60) {
									// Whole hours drop the minutes part, so 120 gives 2 hours and
									// 90 gives 1 hour 30 minutes.
									if (temp.ticket_coupon_time % 60 == 0) {
										tv_triketype_name.setText(String.format("停车费减免%d小时", temp.ticket_coupon_time / 60));
									} else {
										tv_triketype_name.setText(String.format("停车费减免%d小时%d分钟", temp.ticket_coupon_time / 60, temp.ticket_coupon_time % 60));
									}

								}
							} else if (temp.kind == 1) {
								// 金额
							}else if (temp.kind == 10) {
								// 时段内全免

								tv_triketype_name.setText(String.format("消费时段停车费全免"));

							}else if (temp.kind == 0) {
								// 全免，不受金额卡控
								tv_triketype_name.setText(String.format("本次停车费用全免"));
								tvName.setText("免费停车券");
							}

							// Boxes start unchecked, matching the reset of choosedTicketTypeIdx
							// above.
							chooseBox.setChecked(false);
							// 用完 不可选

							if (temp.limit_count - temp.paid_count_used > 0) {
								chooseBox.setVisibility(View.VISIBLE);
								tv_no_useable.setVisibility(View.GONE);
							} else {
								chooseBox.setVisibility(View.GONE);
								tv_no_useable.setVisibility(View.VISIBLE);
							}

							// The two style views, hidden in onCreate, appear once any row is
							// built.
							style1.setVisibility(View.VISIBLE);
							style2.setVisibility(View.VISIBLE);

							final int tempIndex = index;
							// Tapping a row chooses it only when its box is visible, that is, when
							// the type still has quota. refreshTicketTypeChoose then applies the
							// choice to all boxes.
							tempView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (chooseBox.getVisibility() == View.VISIBLE) {
										choosedTicketTypeIdx = tempIndex;
										refreshTicketTypeChoose();
									}
								}
							});
							layoutTicketType.addView(tempView);
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.getToastUtilInstance().show("获取停车券可用额度");
					}
					break;
				case 1036:
					// max_money caps the amount accepted by onClick and pay and is shown as the
					// parking fee, so 250000 displays "2.50元". mcpay_id is the id that pay and
					// cancelPay send.
					Msg_MBMerchantFeeRsp merchantFeeRsp = JSON.parseObject(json, Msg_MBMerchantFeeRsp.class);
					/**
					 * 存储允许的最大提交支付金额
					 */
					max_money = merchantFeeRsp.max_money;
					mcpay_id = merchantFeeRsp.mcpay_id;
					tvParkingMoney.setText(String.format("%.2f元", (max_money / 100000.0d)));
					break;
				case 1044:
					Msg_BMGetMerchantWalletRsp rsp = JSON.parseObject(json, Msg_BMGetMerchantWalletRsp.class);
					// The balance is shown only as the amount field's hint, in yuan with two
					// decimals.
					etPayMoney.setHint("代付金额：钱包余额" + String.format("%.2f元", rsp.money / 100000.0d).toString());
					left_money = rsp.money;
					break;

				// 发券成功
				case 1034:
					// A ticket was granted. The record, the spend and type 1 go to
					// TicketResultActivity, along with the chosen ticket type or, if none was
					// chosen, the typed amount.
					Intent parkingResult = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("parkingRecord", parkingRecord);
					bundle.putLong("shoppingMoney", shoppingMoney);
					bundle.putInt("type", 1);
					if (choosedTicketTypeIdx >= 0) {
						bundle.putSerializable("ticketType", ticketTypeList.get(choosedTicketTypeIdx));
					}else {
						bundle.putLong("daifuMoney", getDaifuMoney());
					}
					parkingResult.putExtras(bundle);
					ActivityUtils.goToActivityFromRight2Left(context, TicketResultActivity.class, parkingResult);

					/**
					 * 取消未完成的代付
					 */
					cancelPay();
					// cancelPay also clears the getting flag, so replies still arriving while the
					// screen closes are dropped.
					finish();
					break;

				case 1032:
					try {
						// Once cancelPay has cleared isRequestPay, this reply is only logged.
						if(!isRequestPay) {
							UltraLog.d("删除支付记录成功");
							break;
						}
						Msg_BMGetParkingRecordRsp msg_BMGetParkingRecordRsp = JSON.parseObject(json, Msg_BMGetParkingRecordRsp.class);
						Intent intent = new Intent();

						Bundle bundleTemp = new Bundle();
						// The first returned record reopens this screen, and shoppingMoney is put
						// as a double to match getDoubleExtra in onCreate. An empty record list
						// throws into the catch below and shows a toast.
						bundleTemp.putSerializable("parkingRecord", msg_BMGetParkingRecordRsp.parking_records.get(0));
						bundleTemp.putDouble("shoppingMoney", shoppingMoney);

						intent.putExtras(bundleTemp);
						ActivityUtils.goToActivityFromRight2Left(context, ParkingInfoActivity.class, intent);
						UIUtils.post(new Runnable() {

							@Override
							public void run() {
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						UltraLog.d("*** json parser Exception");
						UltraLog.d(UltraLog.getStackTrace(e));
						ToastUtil.getToastUtilInstance().show("获取可用余额失败");
					}

					break;

				// 金额支付成功
				case 1038:
					// A payment was completed. This is the same hand-off as 1034 but with type 2
					// and without sending a cancel.
					Intent payResult = new Intent();
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("parkingRecord", parkingRecord);
					bundle1.putLong("shoppingMoney", shoppingMoney);
					bundle1.putInt("type", 2);
					if (choosedTicketTypeIdx >= 0) {
						bundle1.putSerializable("ticketType", ticketTypeList.get(choosedTicketTypeIdx));
					}else {
						bundle1.putLong("daifuMoney", getDaifuMoney());
					}
					payResult.putExtras(bundle1);
					ActivityUtils.goToActivityFromRight2Left(context, TicketResultActivity.class, payResult);
					finish();
					break;
				default:
					UltraLog.e("*** 错误的消息id， id =" + _Extra.resCode);
					break;
				}
			} catch (Exception e) {
				UltraLog.e(TAG, e);
			}
		}
	}

	/**
	 * 发起获取钱包 余额
	 */
	private void getMoneyLeft() {
		// Its 1044 reply sets the amount field's hint and left_money.
		Msg_MBGetMerchantWalletReq req = new Msg_MBGetMerchantWalletReq();
		req.manuser_id = Account.getLocalAccount().acc_id;
		req.merchant_id = Account.getLocalAccount().merchant_id;
		req.mall_id = Account.getLocalAccount().mall_id;

		MsgParams params = MsgParams.getMsgParams(1043, ID.ServerCmd.yimi_cloud_system,
				JSON.toJSONString(req));
		setGetting(true);
		NetHandler.getInstance().sendMessage(params);
	}

	/**
	 * 发起查询停车券网络请求
	 */
	protected void sendMessang() {
		// Ticket types are requested only with a valid account. Otherwise nothing is sent and
		// useableTicketCount stays 0, which keeps the pay button on the amount path.
		if (!Account.isInvalidAccount()) {
			Msg_MBGetTicketTypeReq req = new Msg_MBGetTicketTypeReq();
			req.manuser_id = Account.getLocalAccount().acc_id;
			req.mall_id = Account.getLocalAccount().mall_id;
			req.merchant_id = Account.getLocalAccount().merchant_id;
			req.condition_spend_money = shoppingMoney;
			req.park_id = parkingRecord.park_id;
			req.parking_id = parkingRecord.parking_id;
			MsgParams msgParams = MsgParams.getMsgParams(1029, ID.ServerCmd.yimi_cloud_system,
					JSON.toJSONString(req));
			setGetting(true);
			loading();
			NetHandler.getInstance().sendMessage(msgParams);
		} else {
			UltraLog.d("*** 未登录 不可获取可用余额 ");
		}
	}
}
