/*
 * Screen for searching parking records by plate, park and an entry-time window. onCreate splits an
 * incoming plate string into a prefix and three selectable fragments and restores an earlier
 * search from the Intent; onStart asks for the park list, whose 1250 reply fills the shared static
 * name and id arrays. onClick opens the park wheel and date pickers, picks which plate fragment to
 * search, and btn_buy sends the 1031 record query. A 1032 reply is parsed and returned with the
 * current search fields as the activity result before the screen closes. sn, clickParkId, datas
 * and parkIds carry state between these steps; the last three are static and outlive one instance.
 */
package com.pelvano.park.mall.ui.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.date.view.PopDateHelper;
import com.date.view.PopDateHelper.OnClickOkListener;
import com.pelvano.bs.base.AbsBusUI;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.GetParkListRsp;
import com.pelvano.park.mall.domain.Msg_BMGetParkingRecordRsp;
import com.pelvano.park.mall.domain.Msg_BMMerchantGetParkListRsp;
import com.pelvano.park.mall.domain.Msg_MBMerchantGetParkListReq;
import com.pelvano.park.mall.domain.Msg_MBMerchantGetParkingRecordReq;
import com.pelvano.park.mall.util.AlertDialogUtil;
import com.pelvano.park.mall.util.AlertDialogUtil.OnMyWheelviewListener;
import com.pelvano.park.mall.util.CalendarUtil;
import com.pelvano.bs.utils.StringUtil;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.park.mall.util.time.YimiLogicUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SearchPopActivity extends AbsBusUI implements View.OnClickListener {
	/**
	 * Intent extra key whose value onCreate splits into the plate prefix and fragments.
	 */
	public static final String SearchVehicle01Activity_key = "SearchVehicle01Activity_key";
	PopDateHelper popDateHelper;
	@InjectView(R.id.tv_park_name)
	TextView tv_park_name;
	@InjectView(R.id.tv_start_time)
	TextView tv_start_time;
	@InjectView(R.id.tv_end_time)
	TextView tv_end_time;

	@InjectView(R.id.btn_1)
	Button btn1;
	@InjectView(R.id.btn_2)
	Button btn2;
	@InjectView(R.id.btn_3)
	Button btn3;
	@InjectView(R.id.car_sn)
	TextView car_sn;
	@InjectView(R.id.car_sn_start_2)
	TextView car_sn_start_2;
	@InjectView(R.id.btn_buy)
	Button btn_buy;
	/**
	 * Static, so the park names from one instance's reply stay visible to later instances; datas
	 * holds the same names as an array for the wheel dialog and is null until the first park-list
	 * reply.
	 */
	private static List<String> mDatas;
	private static String[] datas;
	private long leftDate, rightDate;
	/**
	 * Plate string sent by sendMesg, built as prefix text plus the text of the selected fragment
	 * button.
	 */
	private String sn;
	/**
	 * Wheel index last chosen; it is also passed as the starting position the next time the wheel
	 * opens.
	 */
	int currentItem = 0;
	/**
	 * Parallel to datas: parkIds.get(i) is the id of the park named datas[i].
	 */
	static List<Long> parkIds;
	/**
	 * Park id sent with each search; 0 until a park is chosen, restored or defaulted.
	 */
	static long clickParkId = 0;
	int height = 586;

	/**
	 * 进场时间
	 */
	OnClickOkListener leftOkListener = new OnClickOkListener() {

		// Joins date and time with a space and checks it against the current end text; a rejected
		// pick only shows a toast and leaves the start text unchanged.
		@Override
		public void onClickOk(String date, String time) {
			UltraLog.d("leftOkListener  date" + date);
			UltraLog.d("leftOkListener  time =" + time);
			if (!YimiLogicUtils.isValidTime(date + " " + time,
					tv_end_time.getText().toString())) {
				ToastUtil.getToastUtilInstance().show("进场时间不能大于出场时间");
				return;
			}
			tv_start_time.setText(StringUtil.build(date, " ", time));

		}
	};
	/**
	 * 出场时间
	 */
	OnClickOkListener rightOkListener = new OnClickOkListener() {

		// Mirror of leftOkListener: the new end is checked against the current start text before
		// it replaces the end text.
		@Override
		public void onClickOk(String date, String time) {
			UltraLog.i("rightOkListener  date =" + date);
			UltraLog.i("rightOkListener  time =" + time);
			String endTime = date + " " + time;
			if (!YimiLogicUtils.isValidTime(tv_start_time.getText().toString(),
					endTime)) {
				ToastUtil.getToastUtilInstance().show("进场时间不能大于出场时间");
				return;
			}
			tv_end_time.setText(StringUtil.build(date, " ", time));

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_pop);
		// Must follow setContentView so the injected views exist before any field below is used.
		ButterKnife.inject(this);

		Intent intent = getIntent();
		String gotSn = intent
				.getStringExtra(SearchPopActivity.SearchVehicle01Activity_key);
		tv_park_name.setText("");
		tv_start_time.setText("");
		tv_end_time.setText("");
		car_sn.setText("");
		car_sn_start_2.setText("");
		btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
		btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
		btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
		// Needs at least seven characters; for "ABCDEFG" the prefix is "AB" and the buttons read
		// "CD", "EF" and "FG", while sn starts as the whole string.
		if (!"".equals(gotSn) && gotSn != null) {

			car_sn.setText(gotSn);
			car_sn_start_2.setText(gotSn.substring(0, 2));
			btn1.setText(gotSn.substring(2, 4));
			btn2.setText(gotSn.substring(4, 6));
			btn3.setText(gotSn.substring(5, 7));
			sn = gotSn;
		}
		// An "sn" extra marks a relaunch carrying an earlier search; its keys match those put into
		// the result bundle on 1032, and the fragment button whose prefix+text equals that sn is
		// highlighted and made current.
		if (intent.getStringExtra("sn") != null) {
			tv_park_name.setText(intent.getStringExtra("park_name"));
			clickParkId = intent.getLongExtra("clickParkId", 0);
			tv_start_time.setText(intent.getStringExtra("tv_start_time"));
			tv_end_time.setText(intent.getStringExtra("tv_end_time"));
			String lastSn = intent.getStringExtra("sn");
			UltraLog.d("sn_text====" + lastSn);
			UltraLog.d("btn1.getText().toString()====" + btn1.getText().toString());
			UltraLog.d("btn2.getText().toString()====" + btn2.getText().toString());
			UltraLog.d("btn3.getText().toString()====" + btn3.getText().toString());
			if ((car_sn_start_2.getText().toString() + btn1.getText().toString()).equals(lastSn)) {
				sn = car_sn_start_2.getText().toString() + btn1.getText().toString();
				btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
				btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
				btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			} else if ((car_sn_start_2.getText().toString() + btn2.getText().toString()).equals(lastSn)) {
				sn = car_sn_start_2.getText().toString() + btn2.getText().toString();
				btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
				btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
				btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			} else if ((car_sn_start_2.getText().toString() + btn3.getText()).toString().equals(lastSn)) {
				sn = car_sn_start_2.getText().toString() + btn3.getText().toString();
				btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
				btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
				btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
			}
		} else {
			// With no earlier search, the window defaults to CalendarUtil's two current-time
			// formats for end and start.
			tv_end_time.setText(CalendarUtil.getCurrentMyFormatDate2());
			tv_start_time.setText(CalendarUtil.getCurrentFor2MyFormatDate2());
		}

		popDateHelper = new PopDateHelper(this);
		
	}

	/**
	 * Sends request 1249 with the local account's user, mall and merchant ids only in the branch
	 * where Account.isLogin returns false; the list comes back through onReceivedMsg.
	 */
	public void sendMsgPark() {
		if (Account.isLogin(context)) {
		} else {
			Account acc = Account.getLocalAccount();

			Msg_MBMerchantGetParkListReq params = new Msg_MBMerchantGetParkListReq();
			params.manuser_id = acc.acc_id;
			params.mall_id = acc.mall_id;
			params.merchant_id = acc.merchant_id;
			MsgParams msgParams = MsgParams.getMsgParams(
					1249, ID.ServerCmd.yimi_cloud_system,
					JSON.toJSONString(params));
			NetHandler.getInstance().sendMessage(msgParams);
		}
	}

	OnMyWheelviewListener wheelviewListener = new OnMyWheelviewListener() {

		@Override
		public void onMyClick(final String data, int position) {
			// currentItem is read again inside the posted Runnable, so the id lookup uses the
			// latest index when it runs and stays matched to the name just shown.
			currentItem = position;
			
			UIUtils.post(new Runnable() {
				
				@Override
				public void run() {
					tv_park_name.setText(data);
					
					clickParkId = parkIds.get(currentItem);
				}
			});

		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// The park list is requested on every start; mDatas is replaced by an empty list, while
		// datas and parkIds keep their earlier contents until a new reply arrives.
		sendMsgPark();
		mDatas = new ArrayList<String>();

	}

	@Override
	public int[] getMyAttentionRequestMsgId() {
		// Ids of the requests this screen listens to, handed to the base class.
		return new int[] { 1031, 1249 };
	}

	@Override
	@OnClick(value = { R.id.tv_park_name, R.id.tv_start_time,
			R.id.tv_end_time, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_buy,
			R.id.btn_reset, R.id.btn_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_park_name:

			UltraLog.i("SearchVehicle01Activity  tv_park_name onclick");
			// datas is still null if no park-list reply has arrived yet.
			AlertDialogUtil.showWheel(context, wheelviewListener, currentItem,
					datas);
			break;
		case R.id.tv_start_time:

			UltraLog.i("SearchVehicle01Activity  tv_start_time onclick");
			popDateHelper.setOnClickOkListener(leftOkListener);
			if (tv_start_time.getText().equals("")) {
				// default entry time: two hours ago
				long twoHoursAgo = System.currentTimeMillis()-1000*60*60*2;
				popDateHelper.show(tv_start_time, twoHoursAgo, twoHoursAgo,
						twoHoursAgo, 0);
			} else {
				// With text present, the whole text is parsed as yy-MM-dd HH:mm and the hour and
				// minute are split out of the part after the space; for a time part of 14:30, 14
				// and 30 are passed with mode 1. A parse failure is printed and no picker opens.
				String[] timeStrs = tv_start_time.getText().toString()
						.split(" ");
				SimpleDateFormat simple = new SimpleDateFormat("yy-MM-dd HH:mm");
				Date date;
				try {
					date = simple.parse(tv_start_time.getText().toString());
					long dateLong = date.getTime();
					popDateHelper.show(tv_start_time, dateLong,
							Long.valueOf(timeStrs[1].split(":")[0]),
							Long.valueOf(timeStrs[1].split(":")[1]), 1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.tv_end_time:
			popDateHelper.setOnClickOkListener(rightOkListener);
			UltraLog.i("SearchVehicle01Activity  tv_end_time onclick");
			if (tv_end_time.getText().equals("")) {
				// An empty end time opens the picker at the current moment.
				long dateLong = System.currentTimeMillis();
				popDateHelper.show(tv_end_time, dateLong, dateLong, dateLong, 0);
			} else {

				String[] timeStrs = tv_end_time.getText().toString().split(" ");

				SimpleDateFormat simple = new SimpleDateFormat("yy-MM-dd HH:mm");
				Date date;
				try {
					date = simple.parse(tv_end_time.getText().toString());
					long dateLong = date.getTime();
					popDateHelper.show(tv_end_time, dateLong,
							Long.valueOf(timeStrs[1].split(":")[0]),
							Long.valueOf(timeStrs[1].split(":")[1]), 1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.btn_1:

			// Each fragment button sets sn to prefix + its own text and highlights only itself;
			// with "ABCDEFG", btn_2 gives sn "ABEF".
			sn = car_sn_start_2.getText().toString() + btn1.getText().toString();
			btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
			btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			break;
		case R.id.btn_2:

			sn = car_sn_start_2.getText().toString() + btn2.getText().toString();
			btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
			btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			break;
		case R.id.btn_3:
			sn = car_sn_start_2.getText().toString() + btn3.getText().toString();
			btn1.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			btn2.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric));
			btn3.setBackground(getResources().getDrawable(R.drawable.bg_parking_btn_numeric_blue));
			
			break;
		case R.id.btn_reset:
			// Reset paints the buttons with a plain colour instead of the drawables, resets both
			// times, and leaves sn unchanged.
			btn1.setBackgroundColor(getResources().getColor(R.color.bg_eeeeee));
			btn2.setBackgroundColor(getResources().getColor(R.color.bg_eeeeee));
			btn3.setBackgroundColor(getResources().getColor(R.color.bg_eeeeee));
			tv_end_time.setText(CalendarUtil.getCurrentMyFormatDate2());
			tv_start_time.setText(CalendarUtil.getCurrentFor2MyFormatDate2());
			// The first park is filled in only once a park list has been loaded and is not empty.
			if (datas != null && datas.length > 0) {
				tv_park_name.setText(datas[0]);
				clickParkId = parkIds.get(0);
			}
			break;
		case R.id.btn_buy:
			// Sends whatever sn currently holds, which is still null if no plate came in and no
			// fragment was chosen.
			sendMesg(sn);

			break;
		case R.id.btn_back:
			myFinish();
			break;

		default:
			break;
		}
	}

	/**
	 * Both times are converted with CalendarUtil.changeTime; equal times pass. The query then goes
	 * out with start as in_time_morethan and end as in_time_lessthan, after loading() is called.
	 */
	protected void sendMesg(String sn) {
		long parkStartTime = CalendarUtil.changeTime(tv_start_time.getText()
				.toString());

		long parkEndTime = CalendarUtil.changeTime(tv_end_time.getText()
				.toString());

		if (parkStartTime <= parkEndTime) {
			Account acc = Account.getLocalAccount();
			if (Account.isLogin(context)) {
			} else {
				loading();
				Msg_MBMerchantGetParkingRecordReq params = new Msg_MBMerchantGetParkingRecordReq();
				params.manuser_id = acc.acc_id;
				params.merchant_id = acc.merchant_id;
				params.mall_id = acc.mall_id;
				params.is_fuzzy_query = 1;
				params.in_time_lessthan = CalendarUtil.changeTime(tv_end_time
						.getText().toString());
				params.in_time_morethan = CalendarUtil.changeTime(tv_start_time
						.getText().toString());
				params.vehicle_sn = sn;
				params.park_id = clickParkId;
				MsgParams msgParams = MsgParams
						.getMsgParams(1031,
								ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(params));
				UltraLog.d(TAG, "" + msgParams);
				NetHandler.getInstance().sendMessage(msgParams);
			}
		} else {
			ToastUtil.getToastUtilInstance().show("进场时间不能大于出场时间");
		}
	}

	@Override
	public void onReceivedMsg(int msgId, EventExtra eventExtra) {
		super.onReceivedMsg(msgId, eventExtra);
		// Error replies fall through without touching the screen; super has already seen every
		// message.
		if (!isError(eventExtra)) {
			String json = (String) eventExtra.data;
			UltraLog.d(TAG, " json  " + json);
			switch (eventExtra.resCode) {
			case 1032:
				try {
					// On a parse failure the exception is logged and the screen stays open with
					// its current fields.
					Msg_BMGetParkingRecordRsp msg_BMGetParkingRecordRsp = JSON
							.parseObject(json,
									Msg_BMGetParkingRecordRsp.class);
					Intent intent = new Intent();
					Bundle b = new Bundle();
					// The bundle keys match those onCreate reads, so passing them back to this
					// screen restores the park, times, plate fragment and park id.
					b.putSerializable("msg_BMGetParkingRecordRsp",
							msg_BMGetParkingRecordRsp);
					b.putString("park_name", tv_park_name.getText().toString()
							.trim());
					b.putString("sn", sn);
					b.putString("tv_start_time", tv_start_time.getText()
							.toString());
					b.putString("tv_end_time", tv_end_time.getText().toString());
					b.putLong("clickParkId", clickParkId);
					intent.putExtras(b);
					setResult(RESULT_OK, intent);
					myFinish();
				} catch (Exception e) {
					e.printStackTrace();
					UltraLog.d(TAG, "*** json parser Exception");
					UltraLog.d(UltraLog.getStackTrace(e));
				}
				break;
			case 1250:

				try {
					// The names and ids are built in the same loop, so index i refers to the same
					// park in both lists.
					ArrayList<String> parks = new ArrayList<>();
					ArrayList<Long> parkIdLongs = new ArrayList<>();
					Msg_BMMerchantGetParkListRsp rsp = JSON.parseObject(
							json, Msg_BMMerchantGetParkListRsp.class);
					// A reply without a parks list fails here, lands in the catch, and leaves the
					// earlier arrays in place.
					for (int index = 0; index < rsp.parks.size(); index++) {
						GetParkListRsp park = rsp.parks.get(index);
						parks.add(park.park_name);
						parkIdLongs.add(park.park_id);
					}

					mDatas = parks;
					parkIds = parkIdLongs;

					datas = new String[mDatas.size()];
					for (int i = 0; i < mDatas.size(); i++) {
						datas[i] = mDatas.get(i);
					}

					// The first park is applied only when the name field is still empty, so a name
					// restored in onCreate or picked on the wheel is kept.
					if (datas.length > 0
							&& "".equals(tv_park_name.getText().toString())) {
						tv_park_name.setText(datas[0]);
						clickParkId = parkIds.get(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
					UltraLog.d(TAG, "*** json parser Exception");
				}

				break;

			default:

				break;

			}

		}
    }

    private void myFinish() {
		// overridePendingTransition takes effect for the finish called just before it, so these
		// two calls must stay in this order.
		finish();
		overridePendingTransition(R.anim.slide_bottom_out_anim, R.anim.alpha_anim);
	}

	@Override
	protected void onLogin() {
        // 登录成功后的回调方法
	}

	@Override
	protected void onLogout() {
        // 注销成功后的回调方法
	}

	@Override
	public void onBackPressed() {
		// The inherited handler finishes the activity; myFinish then adds the slide-out animation.
		super.onBackPressed();
		myFinish();
	}

	/**
	 * 判断字符串是否在集合中
	 * 
	 * @param arr
	 * @param targetValue
	 */
	public static boolean useList(String[] arr, String targetValue) {
		// Arrays.asList wraps the array for a linear contains check that compares with equals; a
		// null arr throws.
		return Arrays.asList(arr).contains(targetValue);
	}

}
