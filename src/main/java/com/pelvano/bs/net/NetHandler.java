/*
 * Sends request messages to the data service by broadcast and turns its responses into event-bus
 * events. sendMessage first answers from the disk cache when a stored response exists. Otherwise
 * it records the request by its sequence number with a 20-second timer and broadcasts it. The
 * receiver built in the constructor passes responses for this package to DoRecvJMessage. That
 * method drops the pending entry, handles online, offline-push and heartbeat responses itself, and
 * posts every other response, caching it when the request asked for that. A timer that ends while
 * its entry is still in the map posts a timeout error instead.
 */
package com.pelvano.bs.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.simplecache.ACache;
import com.cm.utils.PackageUtil;
import com.cm.utils.SimpleCountDownTimer;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.App;
import com.pelvano.bs.exception.IErrorCode;
import com.pelvano.bs.net.heartbeat.OLMSG_StateIssuedData;
import com.pelvano.bs.rs.EventType;
import com.pelvano.bs.utils.NetWorkUtil;
import com.pelvano.bs.utils.UIUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 数据交互 消息响应。
 */
public class NetHandler {
    public static final String TAG = "NETHandler";
    /**
     * How long a request may wait for its response before doMsgTimeout reports it: 20 × 1000 =
     * 20,000 ms.
     */
    private static final long MSG_TIMEOUT_IN_MS = 20 * 1000;
    /**
     * Pending requests keyed by mySeq. A request is added only when it is sent with a network
     * connection, and it is removed when a response with the same sequence arrives; a timeout
     * leaves it in place.
     */
    ConcurrentHashMap<Long, MsgParams> countDownTimerMap = new ConcurrentHashMap<>();

    /**
     * Runs once, when getInstance first loads Holder, so the response receiver is registered a
     * single time.
     */
    NetHandler() {
        NetDataService.registerInternal(App.mContext, mReceiver, new IntentFilter(NetDataService.ACTION_FROME_rsp));
    }

    static private class Holder {
        static NetHandler instance = new NetHandler();
    }

    public static NetHandler getInstance() {
        return Holder.instance;
    }

    /**
     * Disk cache of successful responses, keyed by MsgParams.getCacheKey(); sendMessage reads it
     * and DoRecvJMessage writes it.
     */
    ACache cache = ACache.get(App.mContext);

    /**
     * 保存这次请求
     *
     * @param params
     */
    private void recordReqToMap(MsgParams params) {

        // 消息定时器,防止超时
        SimpleCountDownTimer timer = new SimpleCountDownTimer(MSG_TIMEOUT_IN_MS) {

            @Override
            public void onTimeEnd() {
                // The timer is never cancelled. A response that arrives first removes the sequence
                // from the map, so this check turns the later timer end into a no-op.
                if (countDownTimerMap.get(params.mySeq) != null) {
                    doMsgTimeout(params);
                }

            }

        };
        timer.start();

        countDownTimerMap.put(params.mySeq, params);
        UltraLog.d(TAG, String.format("recordReqToMap, %s", params.toString()));
    }

    /**
     * 删除map中的消息，防止超时
     *
     * @param seq
     * @return
     */
    private MsgParams removeMsgTimeoutMap(long seq) {
        UltraLog.d(TAG, "remove  " + seq);
        return countDownTimerMap.remove(seq);
    }

    /**
     * Posts a msg_timeout error with resCode set to wMsgID + 1, so a request with wMsgID 0x0010 is
     * reported as 0x0011. The map entry is not removed here, so a late response is still matched
     * to its request.
     */
    final void doMsgTimeout(MsgParams data) {
        UltraLog.e(TAG, String.format("\u6d88\u606f\u8d85\u65f6, %s", data.toString()));// 超时后按响应消息号发送一条超时通知
        @SuppressWarnings("unchecked")
        EventExtra emExtra = new EventExtra();
        emExtra.errCode = IErrorCode.msg_timeout; // 超时/无网络错误码
        emExtra.resCode = data.wMsgID + 1;
        emExtra.data = data;
        EventBusHelper.getInstance().post(EventType.NetEvent.em_handler, emExtra);
    }

    public void sendMessage(MsgParams data) {
        UltraLog.i(TAG,
                String.format("[0x%04X], sendMessage, json: %s, cache: %b", data.wMsgID, data.json, data.needCache()));
        // A cached response is reposted as it is and nothing is sent, so no timer runs and no
        // sequence is recorded for it.
        EventExtra extra = (EventExtra) cache.getAsObject(data.getCacheKey());
        if (extra != null) {
            UltraLog.d(TAG, "hit cache");
            EventBusHelper.getInstance().post(EventType.NetEvent.em_handler, extra);
        } else { // 如果没有缓存， 查看网络状况
            // Without a connection the caller gets the msg_timeout error at once, built like
            // doMsgTimeout's, but the request is still broadcast below.
            if (!NetWorkUtil.isNetWorkConnected(UIUtils.getContext())) {
                @SuppressWarnings("unchecked")
                EventExtra emExtra = new EventExtra();
                emExtra.errCode = IErrorCode.msg_timeout;
                emExtra.resCode = data.wMsgID + 1;
                emExtra.data = data;
                EventBusHelper.getInstance().post(EventType.NetEvent.em_handler, emExtra);
            } else { // the caller has its error already: no second one at the timeout
                recordReqToMap(data);
            }
            // The receiver only accepts responses whose KEY_EXTRA_PKG carries this same package
            // name.
            Intent intent = new Intent(NetDataService.ACTION_FROME_req);
            intent.putExtra(NetDataService.KEY_MSG_PARAM, data);
            intent.putExtra(NetDataService.KEY_EXTRA_PKG, PackageUtil.getPackageName(App.mContext));
            App.mContext.sendBroadcast(intent);

            UltraLog.d(TAG, "***sendMessage  ok");
        }
    }


    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String intentAction = intent.getAction();
                String pkg = intent.getStringExtra(NetDataService.KEY_EXTRA_PKG);
                // Broadcasts with another action or another package's name are dropped without
                // logging.
                if (TextUtils.equals(intentAction, NetDataService.ACTION_FROME_rsp)
                        && TextUtils.equals(pkg, PackageUtil.getPackageName(context))) {
                    //　如果是本应用广播，执行这里
                    @SuppressWarnings("unchecked")
                    EventExtra eventExtra = (EventExtra) intent.getSerializableExtra(NetDataService.KEY_EXTRA_DATA);
                    DoRecvJMessage(eventExtra);

                }
            } else {
                // intent == null
                UltraLog.e(TAG, " BroadcastReceiver intent == null ");
            }
        }
    };

    /**
     * 处理返回的结果
     *
     * @param eventExtra
     */
    protected void DoRecvJMessage(EventExtra eventExtra) {

        UltraLog.d(TAG, " DoRecvJMessage");
        // Removing by sequence first means any response, whatever its ID, stops its request's
        // timeout. tmp is null when the sequence was never recorded, as for requests sent without
        // network, or when an earlier response already removed it.
        MsgParams tmp = removeMsgTimeoutMap(eventExtra.mySeq);// 根据服务器返回值把之前请求消息移除掉。

        int wMessageID = eventExtra.resCode;
        int iStatus = eventExtra.errCode;
        // data must be a JSON string or null; any other type throws ClassCastException here,
        // before the switch.
        String json = (String) eventExtra.data;
        UltraLog.d(TAG, "message id :" + wMessageID + " message  :" + json + " status  : " + iStatus);
        switch (wMessageID) {
            case ID.ParkingMsgID.Msg_OnlineOrOfflineRsp:// 上/下线响应
                UltraLog.d(TAG, "上/下线响应");
                // Heartbeat start is posted after this response whether the status is 0 or not; a
                // nonzero status is only logged.
                if (iStatus != 0) {
                    UltraLog.e("Heartbeat",
                            "应用 ：" + PackageUtil.getPackageName(UIUtils.getContext()) + "-- 上线失败 " + String.format(" status : 0x%08X", iStatus));
                } else {
                    UltraLog.d("Heartbeat", "应用 ：" + PackageUtil.getPackageName(UIUtils.getContext())
                            + "-- 上线成功");
                }
                // 上线响应之后启动心跳发送
                EventBusHelper.getInstance().post(EventType.HearbeatEvent.startHeartBeat);
                break;
            case ID.ParkingMsgID.OLMSG_StateIssued:// 下线推送响应
                UltraLog.d(TAG, "下线推送响应");
                if (iStatus != 0) {
                    UltraLog.e("Heartbeat", "应用 ：" + PackageUtil.getPackageName(UIUtils.getContext())
                            + "-- 下线推送失败 status :" + iStatus);
                } else {
                    try {
                        // A parse failure is logged and the offline event is not posted.
                        OLMSG_StateIssuedData data = JSON.parseObject(
                                json, OLMSG_StateIssuedData.class);
                        EventExtra extra = new EventExtra();
                        extra.data = data;
                        EventBusHelper.getInstance().post(EventType.HearbeatEvent.offline, extra);
                    } catch (Exception e) {
                        UltraLog.e(TAG, e);
                    }
                }
                break;
            case ID.ParkingMsgID.OLMSG_HeartBeatRsp:// 心跳响应
                UltraLog.d(TAG, "心跳响应");
                if (iStatus != 0) {
                    UltraLog.e("Heartbeat", "应用 ：" + PackageUtil.getPackageName(UIUtils.getContext())
                            + "-- 心跳发送失败" + String.format(" status : 0x%08X", iStatus));
                    // A failed heartbeat asks for the online state to be reported again.
                    EventBusHelper.getInstance().post(EventType.HearbeatEvent.reportOnline);
                } else {
                    UltraLog.d("Heartbeat", "应用 ：" + PackageUtil.getPackageName(UIUtils.getContext())
                            + "-- 心跳响应成功...");
                }
                break;
            default:// 其它情况
                UltraLog.d(TAG, "一般消息响应");
                // Posted before caching, so listeners get the response even when it is not stored.
                EventBusHelper.getInstance().post(EventType.NetEvent.em_handler, eventExtra);

                //cache
                if (tmp != null && tmp.needCache() && iStatus == 0) {
                    // Stored for 7 days (7 × 86,400 = 604,800 seconds), and only for successful
                    // responses whose request is still in the map and asked for caching.
                    cache.put(tmp.getCacheKey(), eventExtra, (int) TimeUnit.DAYS.toSeconds(7));
                }
                break;
        }

    }


}
