/*
 * Lists parked vehicles that match a plate number passed in the starting intent, and lets the user
 * refine the search or open one vehicle. onCreate sends a fuzzy parking-record query, message
 * 1031, covering the last two hours. A reply with code 1032 is rebuilt into FindVehicle entries by
 * handleData, which then calls MallRequests.getIndexFile with their index keys. A reply with code
 * 18 attaches image urls to those vehicles by position. The select view opens SearchPopActivity,
 * whose OK result also goes through handleData, and tapping a grid cell opens
 * SearchVehicle02Activity. A floating back button lives in the WindowManager from onCreate to
 * onDestroy and is hidden whenever this screen pauses or is left.
 */
package com.pelvano.park.mall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsBusUI;
import com.pelvano.bs.base.App;
import com.pelvano.bs.exception.IExceptionDesc;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.adapter.SearchVehicle01GridViewAdapter;
import com.pelvano.park.mall.domain.ASMSG_FileGetUrlListRsp;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.DataList;
import com.pelvano.park.mall.domain.FindVehicle;
import com.pelvano.park.mall.domain.GetParkingRecordRsp;
import com.pelvano.park.mall.domain.KeyList;
import com.pelvano.park.mall.domain.Msg_BMGetParkingRecordRsp;
import com.pelvano.park.mall.domain.Msg_MBMerchantGetParkingRecordReq;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.ui.parking.SearchPopActivity;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.park.mall.util.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**泊车
 */
public class SearchVehicle01Activity extends AbsBusUI implements
		View.OnClickListener, AdapterView.OnItemClickListener,IExceptionDesc {

	/**
	 * Shows mDatas through adapter; it is set by ButterKnife.inject in onCreate.
	 */
	@InjectView(R.id.gridview)
	GridView gridview;

	/**
	 * The same extra key carries the plate string sent to SearchPopActivity and the FindVehicle
	 * sent to SearchVehicle02Activity.
	 */
	public static final String SearchVehicle01Activity_key = "SearchVehicle01Activity_key";
	/**
	 * Static, so every instance shares it; onCreate gives it a new list, and handleData then
	 * clears and refills that same list and notifies the adapter built over it.
	 */
	private static List<FindVehicle> mDatas;

	SearchVehicle01GridViewAdapter adapter;
	
	@InjectView(R.id.select)
	View select;
	
	private WindowManager wm=null;
	private android.view.WindowManager.LayoutParams wmParams=null;
	ImageView leftbtn = null;
	/**
	 * Lets onResume skip the call that follows onCreate, when the button was just added visible;
	 * later resumes re-show it after onPause hid it.
	 */
	boolean isFirstInto = true;
	/**
	 * Needs to run after setContentView, and must run before onDestroy, which removes leftbtn
	 * through wm.
	 */
	private void initFloatView() {
		wm=(WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wmParams = new WindowManager.LayoutParams();
		// From KitKat a toast-type window is used; older versions fall back to a phone-type
		// window.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
			wmParams.type = (WindowManager.LayoutParams.TYPE_TOAST);
		else
			wmParams.type = (WindowManager.LayoutParams.TYPE_PHONE);   
		wmParams.format=PixelFormat.RGBA_8888;   
		// Not focusable, so key input stays with the activity; not touch modal, so touches outside
		// the button reach the windows behind it.
		wmParams.flags=WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// Offsets in pixels are measured from the top-left corner, because createLeftFloatView
		// sets LEFT|TOP gravity before adding the view.
		wmParams.x = 40;
		wmParams.y = 135;
		wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		createLeftFloatView();
		// Set again here so that the onResume following onCreate does not run showFloatView.
		isFirstInto = true;
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Logs the action code of each touch that reaches the activity.
		UltraLog.i("event getAction "+event.getAction());
		return super.onTouchEvent(event);
	}
	
	/**
	 * Uses wm and wmParams, so initFloatView must set them first.
	 */
	private void createLeftFloatView() {
		leftbtn = new ImageView(this);
		leftbtn.setAlpha(255);
		leftbtn.setImageResource(R.drawable.back_icon);
		leftbtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Hidden before finish because the overlay sits in the window manager rather than
				// in this activity's window; it stays attached until onDestroy.
				hideFloatBtn();				
				finish();
			}

		});
		wmParams.gravity=Gravity.LEFT|Gravity.TOP;   //调整悬浮窗口至左上角
		wm.addView(leftbtn, wmParams);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On later resumes, such as coming back from SearchVehicle02Activity or SearchPopActivity,
		// the button hidden by onPause is shown again.
		if(!isFirstInto){
			showFloatView();
		}
		isFirstInto = false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Without this, the overlay would stay over whatever screen comes next.
		hideFloatBtn();
	}
	
	/**
	 * The hidden button stays attached but takes no touches, so it cannot finish this screen from
	 * under the next one.
	 */
	public void hideFloatBtn(){
		if(leftbtn!=null) {
		leftbtn.setAlpha(0);
		leftbtn.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Reverses hideFloatBtn: full opacity and visible again.
	 */
	private void showFloatView() {
		if(leftbtn!=null) {
		leftbtn.setAlpha(255);
		leftbtn.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * The plate number from the "vehicleSn" extra; it is also handed to SearchPopActivity.
	 */
	String sn;
	Context context = null;
	/**
	 * Comes from the "etMoney" extra and defaults to 0 when that extra is absent; it is copied
	 * onto whichever vehicle gets opened.
	 */
	double etMoney;

	/**
	 * The query is built and sent only when Account.isLogin returns false; in every other case
	 * nothing is sent.
	 */
	protected void sendMesg(String sn) {
		Account ac = Account.getLocalAccount();
		if (!Account.isLogin(context)) {
			Msg_MBMerchantGetParkingRecordReq msg = new Msg_MBMerchantGetParkingRecordReq();
			msg.manuser_id = ac.acc_id;
			msg.merchant_id = ac.merchant_id;
			msg.mall_id = ac.mall_id;
			msg.is_fuzzy_query = 1;
			msg.in_time_lessthan  = CalendarUtil.currentUTCSec();
			// The lower bound is now minus 7200 seconds; with now at 1,000,000 the window is
			// 992,800 to 1,000,000.
			msg.in_time_morethan = CalendarUtil.currentUTCSec()-2*60*60;// 搜索两小时内所有车辆
			msg.vehicle_sn =  sn;
			// Id 1031 matches the first id in getMyAttentionRequestMsgId, and its reply arrives in
			// onReceivedMsg.
			MsgParams params = MsgParams.getMsgParams(
					1031, ID.ServerCmd.yimi_cloud_system,
					JSON.toJSONString(msg));
			UltraLog.d("模糊查找  params  =" + params);
			NetHandler.getInstance().sendMessage(params);
		}
	}

	@Override
	protected void onLogin() {

	}

	@Override
	protected void onLogout() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setContentView(R.layout.searchvehicle_activity01);
		// Must follow setContentView so that R.id.gridview and R.id.select can be found; the next
		// lines use both fields.
		ButterKnife.inject(this);
		
		// Created before the query and the adapter, so the reply handlers and the grid share one
		// list.
		mDatas = new ArrayList<FindVehicle>();
		Intent data = getIntent();
		sn = data.getStringExtra("vehicleSn");
		etMoney = data.getDoubleExtra("etMoney", 0);

		// to fetch historys
		sendMesg(sn);

		adapter = new SearchVehicle01GridViewAdapter(context, mDatas);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		select.setOnClickListener(this);
		
		// initMyPop below has an empty body.
		initFloatView();
		initMyPop();
	}
	
	
	private void initMyPop(){
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity结束的时候需要将悬浮窗口移除
		wm.removeView(leftbtn);
	}
	

	protected void onLoginOk() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View item, int position,
			long id) {
		hideFloatBtn();
		// The position indexes mDatas directly, since the adapter is built over that list.
		FindVehicle findVehicle = mDatas.get(position);
		
		// Carried on the vehicle so that SearchVehicle02Activity can forward it as shoppingMoney.
		findVehicle.etMoney = etMoney;
		Intent newIntent = new Intent();
		newIntent.addCategory(Intent.CATEGORY_DEFAULT);
		newIntent.putExtra(SearchVehicle01Activity_key, findVehicle);
		ActivityUtils.goToActivityFromRight2Left(context,
				SearchVehicle02Activity.class, newIntent);
	}
	
	@Override
	public int[] getMyAttentionRequestMsgId() {
		// These are the ids registered for; replies are told apart by resCode, 1032 and 18, in
		// onReceivedMsg.
		return new int[] {1031,
				17 };
	}

	@Override
	public void onReceivedMsg(int msgId, EventExtra eventExtra) {
		super.onReceivedMsg(msgId, eventExtra);
		// An error reply ends handling here, and the list stays as it was.
		if (isError(eventExtra))
			return;
		String json = (String) eventExtra.data;
		switch (eventExtra.resCode) {

		// A parse failure is logged and skips handleData, so the current list stays.
		case 1032:
			try {
				Msg_BMGetParkingRecordRsp record = JSON.parseObject(json,
						Msg_BMGetParkingRecordRsp.class);
				handleData(record);

			} catch (Exception e) {
				UltraLog.e(e);
			}

			break;

		
			// Image urls for the vehicles; an empty or missing data_list changes nothing.
			case 18:
				try {
					ASMSG_FileGetUrlListRsp fetchPics = JSON.parseObject(json,
							ASMSG_FileGetUrlListRsp.class);
					if (fetchPics != null && fetchPics.data_list != null
							&& fetchPics.data_list.size() > 0) {
						List<DataList> data_list = fetchPics.data_list;
	
						 // The image list is matched to vehicles by position; vehicles past the
						 // end of a shorter data_list keep no url.
						 for (int j = 0; j < mDatas.size() && j < data_list.size(); j++) {
				              
							 DataList dataList 	= data_list.get(j);
							 // Each stored url is the mall's image host prefix joined to the
							 // relative url from the reply.
							 String url = App.mContext.appConfigs.getImgHostByMall() + dataList.url;
							 FindVehicle findVehicle	= mDatas.get(j);
							 findVehicle.code= dataList.code;
							 findVehicle.url= url;
							 
							 UltraLog.d("findVehicle  j="+j+" ," +findVehicle);
						}
						// A single refresh after all matched vehicles have been updated.
						adapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					UltraLog.e(e);
				}
				break;
		default:
			break;
		}
	}

	/**
	 * Clears mDatas even when record is null, but only notifies the adapter when record is
	 * non-null.
	 */
	private void handleData(Msg_BMGetParkingRecordRsp record) {
		if (mDatas != null)
			mDatas.clear();
		if (record != null) {
			UltraLog.d("json=fdsa" + "========" + "size===" + record.parking_records.size());
			if (record.parking_records.size() > 0) {
				for (int i = 0; i < record.parking_records.size(); i++) {
					GetParkingRecordRsp recordRsp = record.parking_records.get(i);
					FindVehicle findVehicle	= new FindVehicle();
					findVehicle.recordRsp = recordRsp;
					findVehicle.sn= recordRsp.vehicle_sn;
					// The key joins park_sn, in_num and in_time with "_in_1" at the end; park_sn
					// "P1", in_num 3 and in_time 500 give "P1_3_500_in_1".
					findVehicle.index = recordRsp.park_sn+"_"+recordRsp.in_num+"_"+recordRsp.in_time+"_in_1";
					mDatas.add(findVehicle);
				}
			}
			// Runs even when the list is empty, so an empty result clears the grid.
			adapter.notifyDataSetChanged();

			
			if (record.parking_records.size() > 0) {

				Account acc = Account.getLocalAccount();
				// With no local account, no image request is made and vehicles keep no url.
				if (acc == null)
					return;
				List<KeyList> keys = new ArrayList<KeyList>();
				
				// Keys follow list order, which lets the code 18 reply be matched back by
				// position.
				for (int j = 0; j < mDatas.size(); j++) {
					KeyList keyList = new KeyList();
					keyList.index =   mDatas.get(j).index;
					keys.add(keyList);
				}
				
				MallRequests.getIndexFile(acc.acc_id, keys);
			}
		 
		}
	}
	
	/**
	 * These five fields hold the filters from the last OK result of SearchPopActivity, and onClick
	 * sends them back to it.
	 */
	private String park_name;
	private String sn_text;
	private String startTime;
	private String endTime;
	private long clickParkId;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent paramIntent) {
		// Only resultCode is checked; the request code is ignored.
		switch (resultCode) {
		// Any other result, including a cancelled search, leaves the list and the stored filters
		// as they are.
		case Activity.RESULT_OK:
			Bundle data = paramIntent.getExtras();
			Msg_BMGetParkingRecordRsp msg_BMGetParkingRecordRsp=(Msg_BMGetParkingRecordRsp) data
					.getSerializable("msg_BMGetParkingRecordRsp");
			park_name = data.getString("park_name");
			sn_text = data.getString("sn");
			startTime = data.getString("tv_start_time");
			endTime = data.getString("tv_end_time");
			clickParkId = data.getLong("clickParkId");
			// The returned record replaces the list just like a 1032 reply does, including its
			// image request.
			handleData(msg_BMGetParkingRecordRsp);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.select){
			hideFloatBtn();
			Intent intent = new Intent();
			intent.putExtra(SearchVehicle01Activity_key, sn);
			
			// sn_text stays null until the first OK result, so the first search sends only the
			// plate number.
			if(sn_text!=null){
				intent.putExtra("park_name", park_name);
				intent.putExtra("sn", sn_text);
				intent.putExtra("tv_start_time", startTime);
				intent.putExtra("tv_end_time", endTime);
				intent.putExtra("clickParkId", clickParkId);
			}
			// Started with request code 1, which onActivityResult does not check.
			intent.setClass(this, SearchPopActivity.class);
			((Activity) context)
			.startActivityForResult(intent, 1);
		}
	}

	@Override
	public String query(int exceptionType) {
		// Returns null for every exception type.
		return null;
	}

}
