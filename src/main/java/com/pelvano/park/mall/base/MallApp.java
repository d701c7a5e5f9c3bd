/*
 * Application class whose onCreate calls BuglyUtil.initBugly in every process and works out the
 * current process name from its pid. Only the main process then starts analytics, config loading,
 * the image loader, LocationService, the vibrator and the map SDK. getUid, getGp and onStateIssued
 * give the base App the stored account id, the mall heartbeat group and a way to show issued state
 * messages.
 */
package com.pelvano.park.mall.base;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.cm.analytics.AnalyticsUtil;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.App;
import com.pelvano.bs.net.EmServiceUtils;
import com.pelvano.bs.net.NetDataService;
import com.pelvano.bs.net.heartbeat.Heartbeat;
import com.pelvano.bs.net.heartbeat.OLMSG_StateIssuedData;
import com.pelvano.park.mall.image.ImageLoaderManager;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.OLMSG_StateIssued;
import com.pelvano.park.mall.service.LocationService;
import com.pelvano.park.mall.util.AppUtil;
import com.pelvano.park.mall.util.BuglyUtil;

import java.util.List;

/**
 * Application entry point. The main-process setup runs only in the process named
 * "com.pelvano.park.mall"; other processes log and skip it.
 */
public class MallApp extends App {
    public static final String TAG = MallApp.class.getSimpleName();

    /**
     * Both fields are set only in the main-process branch of onCreate and stay null in any other
     * process.
     */
    public LocationService locationService;
    public Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        UltraLog.i(TAG, TAG + " 对象实例 = " + this + ", " + AppUtil.getMyAppInfo(this));
        int pid = android.os.Process.myPid();
        UltraLog.i(TAG, TAG + " is oncreate=====pid=" + pid);
        //初始化bugly
        BuglyUtil.initBugly(getApplicationContext());
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        String processName = "";
        // Keeps the name of the last entry whose pid matches this process; if none matches,
        // processName stays empty and the setup branch is skipped.
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            processName = (info.pid == pid) ? info.processName : processName;
        }
        if ("com.pelvano.park.mall".equals(processName)) {
            UltraLog.i(TAG, "processName=" + processName + "-----work");
            // mContext, mHandler and mMainThreadId belong to the base App; mContext must be set
            // here, before AnalyticsUtil.init and initImageLoader receive it.
            mContext = this;
            mHandler = new Handler(Looper.getMainLooper());
            // onCreate runs on the main thread, so myTid records that thread's id.
            mMainThreadId = android.os.Process.myTid();
            //初始化统计
            AnalyticsUtil.init(mContext, "ANALYTICS_APP_KEY", true);
            //初始化配置
            NetDataService.loadConfigs("http://config.example/app_cfg.ini");
            //初始化图片加载器
            ImageLoaderManager.getInstance().initImageLoader(mContext);
            //初始化定位服务
            locationService = new LocationService(getApplicationContext());
            vibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
            //在使用SDK各组件之前初始化context信息，传入ApplicationContext
            SDKInitializer.initialize(getApplicationContext());
            Account user = Account.getLocalAccount();
            UltraLog.i(TAG, "当前user == " + user);
        } else {
            UltraLog.i(TAG, "processName=" + processName + "-----work");
        }
        // Runs in every process, whether or not the setup branch ran.
        EmServiceUtils.startEmService(getApplicationContext());
    }

    @Override
    public long getUid() {
        Account user = Account.getLocalAccount();
        // Reads and parses the stored account on each call; 0 means no account is stored or it
        // could not be read.
        return null == user ? 0 : user.acc_id;
    }

    @Override
    public int getGp() {
        return Heartbeat.gp_mall;
    }

    @Override
    protected void onStateIssued(OLMSG_StateIssuedData data) {
        super.onStateIssued(data);
        // The base handling runs first, then the same data is shown through a new
        // OLMSG_StateIssued.
        new OLMSG_StateIssued().show(data);
    }
}
