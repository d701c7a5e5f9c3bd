/*
 * Home screen showing the current date and time. It starts a one-shot city lookup on each start
 * and appends the city to the date line. It also runs a one-second timer that refreshes the clock
 * text only when it changes. onStart registers the location listener and starts the timer; onStop
 * unregisters, stops location and cancels the timer, so the two must stay paired. The two ticket
 * views open ticket screens, the left title button opens the user page, and back must be pressed
 * twice within two seconds to exit.
 */
package com.pelvano.park.mall.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.cm.eventbus.EventBusHelper;
import com.cm.utils.UltraLog;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.bs.checkversion.CheckVersionHelper;
import com.pelvano.bs.rs.EventType.HearbeatEvent;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.base.MallApp;
import com.pelvano.park.mall.service.LocationService;
import com.pelvano.park.mall.ui.parking.SendTicketActivity;
import com.pelvano.park.mall.ui.ticket.MyTicketActivity;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.park.mall.util.CalendarUtil;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.bs.utils.UIUtils;

/**
 * 程序主界面
 *
 */
public class MainActivity extends AbsTitleUI {
	@InjectView(R.id.tv_current_time)
	TextView mTvCurrentTime;
	@InjectView(R.id.tv_current_date)
	TextView mTvCurrentDate;
	/**
	 * Time of the last back press that showed the exit prompt; 0 means the first press always
	 * prompts.
	 */
	private long exitTime = 0;
	private static final int TWO_SECOND = 2 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setYimiContentView(R.layout.activity_main);
		ButterKnife.inject(this);
		
		StatConfig.setDebugEnable(true);//设调试模式
		
		StatService.trackCustomEvent(this, "initContentView", "");
		
		mTvCurrentDate.setText(CalendarUtil.getCurrentMyFormatDate());
		mTvCurrentTime.setText(CalendarUtil.getCurrentMyFormatTime());
		// Version check with fixed app and package identifiers is started on every create.
		CheckVersionHelper.getInstance().checkApk(context, "com_pelvano_mall", "com.pelvano.park.mall");

		// Turns the left title button into an icon-only button that opens the user page through
		// toLeftButtonClick.
		setLeftButtonIcon(getResources().getDrawable(R.drawable.ic_main_mine));
		setLeftButtonTxt("");
		setTvLeftText("");
	}

	@Override
	public int[] getMyAttentionRequestMsgId() {
		return new int[] {};
	}

	@Override
	@OnClick({ R.id.tv_my_card_ticket, R.id.tv_send_card_ticket })
	public void onClick(View v) {
		super.onClick(v);
		if (R.id.tv_my_card_ticket == v.getId()) {// 我的卡券
			UltraLog.i("点击我的卡券");
			ActivityUtils.goToActivityFromRight2Left(context, MyTicketActivity.class);
		} else if (R.id.tv_send_card_ticket == v.getId()) {// 发送停车券
			UltraLog.i("点击发停车券");
			ActivityUtils.goToActivityFromRight2Left(context, SendTicketActivity.class);
		}
	}

	@Override
	protected void onLogin() {
      
	}
	
	@Override
	protected void onLogout() {

	}

	/* 百度定位 监听 */
	LocationService locationService;
	/**
	 * On a usable fix it stops the location service after the first result, so each onStart yields
	 * at most one city update. A null or server-error result only shows a toast.
	 */
	private BDLocationListener mListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null && location.getLocType() != BDLocation.TypeServerError) {
				String city = location.getCity();
				locationService.stop();
				UltraLog.i("***baidu location ok ");
				UltraLog.i("***baidu location city =" + city);
				setMyCity(city);
			} else {
				ToastUtil.getToastUtilInstance().show(context, "定位失败");
				UltraLog.e("***baidu location faild ");
			}
		}
	};

	/**
	 * Integer.MAX_VALUE ms, about 24.8 days, with 1000 ms ticks, so it acts as a repeating clock
	 * until onStop cancels it.
	 */
	private CountDownTimer cdt = new CountDownTimer(Integer.MAX_VALUE, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			UltraLog.d("timer", "onTick");
			try {
				String timeShow = mTvCurrentTime.getText().toString();
				String time = CalendarUtil.getCurrentMyFormatTime();

				// Comparing with the shown text avoids calling setText on every tick; a new
				// minute, for example, changes the text only once.
				if (!timeShow.equals(time)) {
					UltraLog.d("timer", "onTick 需要刷新时间");
					mTvCurrentTime.setText(time);
				} else {
					UltraLog.d("timer", "onTick 不需要刷新时间");
				}
			} catch (Exception e) {
				e.printStackTrace();
				mTvCurrentTime.setText(CalendarUtil.getCurrentMyFormatTime());
				UltraLog.d("timer", "onTick 设置时间 异常");
			}
		}

		@Override
		public void onFinish() {
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// -----------location config ------------
		locationService = ((MallApp) getApplication()).locationService;
		// 注册监听
		locationService.registerListener(mListener);
		// 通过LocationClientOption设置LocationClient相关参数
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		// 开始定位
		locationService.start();
		UltraLog.i("***baidu location start");

		// Restarting after a cancel in onStop begins a new countdown of the same length.
		cdt.start();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// locationService is first set in onStart, so this guard covers a stop that happens before
		// any start.
		if (locationService != null) {
			locationService.unregisterListener(mListener); // 注销掉监听
			locationService.stop(); // 停止定位服务
		}

		if (cdt != null) {
			cdt.cancel();
		}
	}

	@Override
	protected String getYimiTitle() {
		return getResources().getString(R.string.title_main);
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	@Override
	protected void toLeftButtonClick() {
		ActivityUtils.goToActivityFromUp2Out(context, UserInfoActivity.class);
	}

	/** 设置城市 */ 
	final void setMyCity(final String city) {
		if (TextUtils.isEmpty(city)) {
			UltraLog.e("city  == null");
		} else {
			final String cityName;
			
			if(city.contains("市")) {
				int city_index = city.indexOf('市');
				cityName = city.substring(0, city_index);
			}
			else cityName = city;
			// The date-and-city update is handed to UIUtils.post instead of being set directly
			// from the location callback.
			UIUtils.post(new Runnable() {
				@Override
				public void run() {
					mTvCurrentDate.setText(CalendarUtil.getCurrentMyFormatDate() + "\t\t" + cityName);
				}
			});

		}
	}

	@Override
	// 重写back键，使其实现双击退出功能
	public void onBackPressed() {
		if ((System.currentTimeMillis() - exitTime) > TWO_SECOND) {
			ToastUtil.getToastUtilInstance().show(getApplicationContext(), R.string.exit_text);
			exitTime = System.currentTimeMillis();
		} else {
			EventBusHelper.getInstance().post(HearbeatEvent.exit);
			System.exit(0);
		}
	}

}
