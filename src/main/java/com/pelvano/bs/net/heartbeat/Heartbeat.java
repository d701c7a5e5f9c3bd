/*
 * Runs a once-a-minute heartbeat on a thread from ThreadPoolManager's long pool, sending each beat
 * through NetHandler. startSendHeartbeat and stopSendHeartbeat are synchronized and share two
 * volatile fields: isSendHeartbeat and the current runnable. A loop keeps going only while the
 * flag is set and it is still the current runnable, so a stop or a newer start ends an old loop
 * after its sleep. The loop also stops itself when the app uid is 0 or sending throws.
 */
package com.pelvano.bs.net.heartbeat;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.cm.utils.ThreadPoolManager;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.App;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;

// 心跳
public class Heartbeat {
    public static final String TAG = "Heartbeat";
    public static final int unit = 1000 * 60;// 1分钟
    public static int gp_park = 1;
    public static int gp_mall = 3;

    volatile boolean isSendHeartbeat = false;
    private volatile Runnable runnable = null;

    Heartbeat() {
    }

    static private class Holder {
        static Heartbeat instance = new Heartbeat();
    }

    public static Heartbeat getInstance() {
        return Holder.instance;
    }

    public synchronized void startSendHeartbeat() {
        // Does nothing while a heartbeat is marked running, so repeated starts do not create extra
        // loops.
        if (!isSendHeartbeat) {
            if (runnable != null) {
                runnable = null;
                isSendHeartbeat = false;
            }
            // 重新开启心跳线程
            runnable = new HeartbeatRunnable(this);
            isSendHeartbeat = true;

            ThreadPoolManager.getInstance().getLongPool().execute(runnable);
        }
    }

    public synchronized void stopSendHeartbeat() {
        // Clearing both fields lets a sleeping loop finish when it wakes; the loop is not
        // interrupted.
        isSendHeartbeat = false;
        if (runnable != null) {
            runnable = null;
        }
    }

    /**
     * uid goes into the request; gp keeps its default 0, and pdt and pft stay 1.
     */
    public static void sendHeartbeat(long uid) {
        OLMSG_HeartBeatReq req = new OLMSG_HeartBeatReq();
        req.uid = uid;
        MsgParams msgParams = MsgParams.getMsgParams(ID.ParkingMsgID.OLMSG_HeartBeatReq, MessageUtil.yimi_olserver_system,
                JSON.toJSONString(req));
        NetHandler.getInstance().sendMessage(msgParams);
    }

    // 心跳 线程
    class HeartbeatRunnable implements Runnable {

        final Heartbeat heartbeat;

        HeartbeatRunnable(Heartbeat heartbeat) {
            this.heartbeat = heartbeat;
        }

        @Override
        public void run() {
            // A loop that was stopped, or replaced by a newer start, ends when it wakes.
            while (heartbeat.isSendHeartbeat && heartbeat.runnable == this) {
                try {
                    // A uid of 0 clears the flag without sleeping, so the loop condition fails at
                    // once.
                    if (0 != App.mContext.getUid()) {
                        sendHeartbeat(App.mContext.getUid());
                        UltraLog.d(TAG, "发送心跳...");
                        SystemClock.sleep(unit);
                    } else {
                        // 用户已退出登录，停止心跳
                        heartbeat.isSendHeartbeat = false;
                        UltraLog.d(TAG, "用户已退出登陆心跳已停止发送");
                    }
                } catch (Exception e) {
                    heartbeat.isSendHeartbeat = false;
                    UltraLog.e(TAG, "心跳发送异常，已停止");
                    UltraLog.e(TAG, e);
                }
            }

            if (!heartbeat.isSendHeartbeat) {
                UltraLog.d(TAG, "心跳已停止发送");
            }

        }
    }

}
