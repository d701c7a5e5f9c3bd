/*
 * An Android started service that receives request broadcasts from its own app and passes each
 * one's MsgParams to an EmNetHandler created in onCreate. The receiver is registered in onCreate
 * and unregistered in onDestroy. The static loadConfigs runs separately: it sets
 * App.mContext.appConfigs from a saved config file first, then replaces it with the JSON fetched
 * from a URL, which is also saved.
 */
package com.pelvano.bs.net;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cm.utils.FConfigUtil;
import com.cm.utils.UltraLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pelvano.bs.base.App;
import com.pelvano.bs.utils.UIUtils;

import org.apache.http.Header;

public class NetDataService extends Service {
    public static String ACTION_FROME_req = "news_com.pelvano.park.reqData";
    public static String KEY_MSG_PARAM = "news_MsgParams";
    public static String ACTION_FROME_rsp = "news_com.pelvano.park.rspData";
    public static String KEY_EXTRA_DATA = "news_extraData";
    public static String KEY_EXTRA_PKG = "news_package name";
    /** Held by this app alone (signature level): before Android 13 only a holder may send to the receivers. */
    static final String PERMISSION_INTERNAL = "com.pelvano.park.mall.permission.NET_DATA";

    public static final String TAG = "NetDataService";

    Context context;
    EmNetHandler netHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate");
        this.context = this;
        // init runs before the receiver is registered, so the handler is ready before any request
        // can arrive.
        netHandler = new EmNetHandler(context);
        netHandler.init();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FROME_req);
        registerInternal(this, mReceiver, filter);
    }

    /** Registers a receiver that other apps cannot send to; the package extra alone proves nothing. */
    static void registerInternal(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // On Android 13 and later, broadcasts from other apps never reach a receiver
            // registered with RECEIVER_NOT_EXPORTED.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, PERMISSION_INTERNAL, null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        // START_STICKY asks the system to recreate the service after it kills it for memory.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // Pairs with the registration in onCreate; Android reports a leaked receiver if the
        // context is destroyed while still registered.
        unregisterReceiver(mReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service usable only by starting it, not by binding.
        return null;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String pkg = intent.getStringExtra(KEY_EXTRA_PKG);
            UltraLog.d(TAG, "-- onReceive() -- " + intent.toString());
            // A missing package extra is null, and TextUtils.equals treats that as different from
            // the real package name, so such intents are ignored.
            if (TextUtils.equals(action, ACTION_FROME_req) &&
                    TextUtils.equals(pkg, com.cm.utils.PackageUtil.getPackageName(context))
                    ) {
                // The extra is the Serializable MsgParams the sender attached under KEY_MSG_PARAM.
                MsgParams msg = (MsgParams) intent.getExtras().get(KEY_MSG_PARAM);
                UltraLog.d(TAG, "NetDataService msg= " + msg);
                netHandler.reqMessage(msg);
            }
        }
    };

    /**
     * Reads the saved copy first so configs are available at once. The network reply arrives
     * asynchronously and overwrites them.
     */
    public static void loadConfigs(final String url) {
        //从文件中读取
        try {
            String json = FConfigUtil.load(UIUtils.getContext(), "app cfg");
            if (!TextUtils.isEmpty(json)) {
                App.mContext.appConfigs = JSON.parseObject(json, AppConfigs.class);
            }
        } catch (Exception e) {
            UltraLog.e(TAG, e);
        }
        //从服务器获取的configs
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The bytes are decoded with the platform's default charset.
                    String json = new String(responseBody);
                    UltraLog.d(TAG, String.format("onSuccess, %s", json));
                    // The raw text is saved before parsing, so the file holds the reply even if
                    // parsing then throws.
                    FConfigUtil.save(UIUtils.getContext(), "app cfg", json);
                    App.mContext.appConfigs = JSON.parseObject(json, AppConfigs.class);
                } catch (Exception e) {
                    UltraLog.e(TAG, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure appConfigs keeps whatever the saved file supplied, and the body is
                // only logged.
                if (responseBody != null) {
                    UltraLog.d(TAG, String.format("onSuccess, %s", new String(responseBody)));
                }
            }
        });
    }


}
