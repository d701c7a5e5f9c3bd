/*
 * Reports the user's online state to the server. stateReport fills an OnlineOrOffline body with
 * the uid, state, gp and client version, serialises it to JSON and sends it through NetHandler as
 * message 1 to system 96.
 */
package com.pelvano.bs.net.heartbeat;

import com.alibaba.fastjson.JSON;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;

public class MessageUtil {

    public static final String TAG = "MessageUtil";
    public static final int Msg_OnlineOrOffline = 1;            // 上下线通告（上线、下线、下线推送）
    public static final int yimi_olserver_system = 96; // 0x60

    public static void stateReport(long uid, int state, int gp, String clt_ver) {
        OnlineOrOffline onOrOf = new OnlineOrOffline();
        onOrOf.uid = uid;
        onOrOf.state = state;
        onOrOf.gp = gp;
        onOrOf.clt_ver = clt_ver;
        MsgParams msgParams = MsgParams.getMsgParams(Msg_OnlineOrOffline, yimi_olserver_system,
                JSON.toJSONString(onOrOf));
        NetHandler.getInstance().sendMessage(msgParams);
    }


}
