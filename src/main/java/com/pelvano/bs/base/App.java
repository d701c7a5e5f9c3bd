/*
 * Sets up process-wide state at application start: installs a crash handler that logs and kills
 * the process, creates the app directories and finds the current process name from its pid. In two
 * specific processes it registers stateWatcher for heartbeat events, which reports online status,
 * stops or starts the heartbeat, and unregisters itself on exit. getUid() and getGp() return 0
 * here, and every check on them in this code treats 0 as no user or no value, so reporting needs
 * overriding values.
 */
package com.pelvano.bs.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Handler;

import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.eventbus.IEventType;
import com.cm.utils.PackageUtil;
import com.cm.utils.UltraLog;
import com.pelvano.bs.net.AppConfigs;
import com.pelvano.bs.net.Cons;
import com.pelvano.bs.net.heartbeat.Heartbeat;
import com.pelvano.bs.net.heartbeat.MessageUtil;
import com.pelvano.bs.net.heartbeat.OLMSG_StateIssuedData;
import com.pelvano.bs.rs.EventType;
import com.pelvano.bs.rs.YimiDir;

import java.util.ArrayList;

public class App extends Application {
	final static String TAG = App.class.getSimpleName();

	/** 主线Handler */
	public static Handler mHandler;
	/** 主线程ID */
	public static int mMainThreadId;
	/**
	 * Read by screens such as AbsListUI to call getUid().
	 */
	public static App mContext;
	/** UI所在的Activity */
	public Activity act;
	protected static ArrayList<Activity> activityList;
	
	/** 所有App全局配置接口 */
	public AppConfigs appConfigs = new AppConfigs();
	
	/** 当前运行程序的名称 例：com.pelvano.park,com.pelvano.bs */
	protected String processNameString = "";

	public int getGp() {
		return 0;
	}
	
	@Override
	public void onCreate() {
		// 启动异常捕获
		caughtException();
		super.onCreate();
		// 创建应用目录
		YimiDir.createDirs(getApplicationContext());
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Keeps the name of the entry whose pid matches this process; it stays empty if none
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
             if (appProcess.pid == pid) {
            	 processNameString = appProcess.processName;
             }
       }
       // Only these two process names get the heartbeat watcher; other processes ignore heartbeat
       // events here.
       if (processNameString.equals("com.pelvano.park") || processNameString.equals("com.pelvano.park.mall")) {
       	EventBusHelper.getInstance().register(EventType.heartbeatEventFilter(), stateWatcher);
       }
	}

	public long getUid() {
		return 0;
	}

	protected void onStateIssued(OLMSG_StateIssuedData data) {
	}

	/**
	 * 捕捉未捕获异常，记录日志后结束进程
	 */
	private void caughtException() {
		// Set on the thread running onCreate; after logging it ends the process instead of passing
		// the exception on.
		Thread.currentThread().setUncaughtExceptionHandler(
				new Thread.UncaughtExceptionHandler() {
					public void uncaughtException(Thread thread, Throwable ex) {
						UltraLog.e(TAG, "carsh  : " + ex);
						UltraLog.e(TAG, "carsh  : "+ UltraLog.getStackTrace(ex));
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				});
	}

	/**
	 * 监听心跳事件
	 */
	EventBusHelper.OnEventListener stateWatcher = new EventBusHelper.OnUiThreadEventListener() {
		public void onEvent(IEventType type, EventExtra extra) {
			if (type == EventType.HearbeatEvent.reportOnline){
				// Both must be non-zero; with the base getters returning 0 no report is sent.
				if (App.this.getUid() != 0 && App.this.getGp() != 0) {
					MessageUtil.stateReport(App.this.getUid(),
							Cons.online, App.this.getGp(),
							PackageUtil.getAppVersionName(App.this));
				}
			}else if (type == EventType.HearbeatEvent.offline) {
				// A push 3 carries OLMSG_StateIssuedData and shows the dialog; a closed link posts
				// the event without data, and then only the heartbeat stops.
				OLMSG_StateIssuedData data = extra == null ? null : (OLMSG_StateIssuedData) extra.data;
				UltraLog.d(TAG, "OLMSG_StateIssued ="+data);
				if (data != null) onStateIssued(data);
				// Stops the heartbeat only while a user id is set.
				if (App.this.getUid() != 0) {
					Heartbeat.getInstance().stopSendHeartbeat();
				}
			}else if (type == EventType.HearbeatEvent.startHeartBeat) {
				Heartbeat.getInstance().startSendHeartbeat();
			}else if (type == EventType.HearbeatEvent.exit) {
				// After this no further heartbeat events reach the watcher.
				EventBusHelper.getInstance().unregister(stateWatcher);
			}
		}
	};
}
