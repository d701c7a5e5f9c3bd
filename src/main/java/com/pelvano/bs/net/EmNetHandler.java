/*
 * Bridges app requests to a native message bus. The constructor registers a receiver for
 * "exchange" broadcasts and calls loadLib, which unpacks resources, loads the JNI library and
 * starts the launcher thread; init then builds a PsComponent that connects to the access service
 * and stores the remote handle in a static field. reqMessage sends JSON messages through that
 * handle and keeps the latest request so it can be resent after a reconnect, while DoRecvJMessage
 * rebroadcasts each incoming message as an ACTION_FROME_rsp intent carrying an EventExtra and the
 * caller's own sequence number.
 */
package com.pelvano.bs.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.utils.PackageUtil;
import com.cm.utils.UltraLog;
import com.getkeepsafe.relinker.ReLinker;
import com.pelvano.bs.rs.EventType;
import com.pelvano.bs.rs.YimiDir;

import em.EmComponent;
import em.EmHandle;
import em.EmJMessage;
import em.EmLauncher;
import em.EmPeerError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmNetHandler {

    public static final String TAG = "EmNetHandler";
    public static boolean DEBUG = false;

    /**
     * Resource service name used both to connect on activation and to cancel on deactivation.
     */
    private static final String SERVER_NAME = "esb.rs.com.access_front.app";

    private EmComponent s_iComponent = null;

    /**
     * Static, so every instance shares one connection handle; null means no live connection.
     */
    static EmHandle svcHandleStatic = null;

    /**
     * A zero-length array used only as a monitor for isConnected; the cache uses the class monitor
     * instead.
     */
    private final byte[] lock = new byte[0];
    /**
     * Holds only the most recent request; each reqMessage overwrites it and the reply whose ID is
     * one higher clears it.
     */
    private MsgParams cache = null;
    private boolean isConnected = false;

    Context context;
    /**
     * Maps the sequence number allocated by the bus to the caller's mySeq; filled when a request
     * is sent and emptied when a reply with that sequence arrives.
     */
    Map<Integer, Long> seqMap = new ConcurrentHashMap<>();

    public EmNetHandler(Context context) {
        this.context = context;
        UltraLog.d("这里接收到了小明");
        IntentFilter filter = new IntentFilter();
        filter.addAction("exchange");
        // Each "exchange" broadcast runs loadLib again through customReceiver.
        NetDataService.registerInternal(context, customReceiver, filter);
        loadLib(context);
    }

    /**
     * Both branches just assign req, so passing null clears the cache.
     */
    final void setCache(MsgParams req) {
        synchronized (EmNetHandler.class) {
            if (req == null) {
                cache = null;
            } else {
                cache = req;
            }
        }
    }

    final MsgParams getCache() {
        synchronized (EmNetHandler.class) {
            return cache;
        }
    }

    private boolean isConnected() {
        synchronized (lock) {
            return isConnected;
        }
    }

    final void setConnected(boolean isConnected) {
        synchronized (lock) {
            this.isConnected = isConnected;
        }
    }

    /**
     * req must not be null, since its fields are read for logging before anything else.
     */
    public void reqMessage(MsgParams req) {
        UltraLog.i(TAG, String.format("[0x%04X], reqMessage, json: %s, cache: %b",
                req.wMsgID,
                req.json,
                req.needCache()));

        EmJMessage oMessage = new EmJMessage(req.wMsgID, 0, req.wDstID);

        if (!TextUtils.isEmpty(req.json)) {
            oMessage.SetJsonStr(req.json);
        }

        // The request is cached before sending, so if no active handle exists it is still resent
        // once DoConnectRsRsp succeeds.
        setCache(req);
        // The sequence exists only after AllocSeq, so the seqMap entry must be written after this
        // call.
        oMessage.AllocSeq();
        seqMap.put(oMessage.GetSeq(), req.mySeq);

        UltraLog.d(TAG, "---JSON " + oMessage.GetJsonStr());

        String s = oMessage.GetMsgStr();
        UltraLog.d(TAG, "reqMsg, len: " + s.length() + ", msg:" + s);
        UltraLog.d(TAG, "svcHandleStatic =" + svcHandleStatic);


        // Reading the static once keeps the null check and the send on the same handle even if
        // DoCloseNotify clears the field meanwhile.
        EmHandle handle = svcHandleStatic;
        if (handle != null && handle.IsActive()) {
            handle.AsynSendJMessage(oMessage);
        }

        UltraLog.d(TAG, "***reqMessage  ok");
    }

    /**
     * Sends a status-0 reply linked to the original request; it is dropped without notice when
     * there is no handle.
     */
    static void rspMessage(int wMsg, int from, String json, EmJMessage oReq) {
        EmJMessage oRspMsg = new EmJMessage(wMsg, from, 0);
        oRspMsg.SetJsonStr(json);
        oRspMsg.SetReqMsg(oReq);
        oRspMsg.SetStatus(0);
        UltraLog.i(TAG, String.format("[0x%04X], rspMessage, json: %s, msg: %s", wMsg, json, oRspMsg.GetMsgStr()));
        if (svcHandleStatic != null) {
            svcHandleStatic.AsynSendJMessage(oRspMsg);
        }
    }

    public void init() {
        // 创建组件
        s_iComponent = new PsComponent("android_gate_controller");
    }

    static EmLauncher yfcLauncherStatic;

    /**
     * Runs from the constructor and from each "exchange" broadcast. Resources are checked first so
     * the bin, config, bundles and template folders under yfc_data exist before the launcher is
     * initialized with them.
     */
    static void loadLib(Context context) {
        UltraLog.d("test", "--" + PackageUtil.getPackageName(context));
        // libPath is only logged; ReLinker finds the library through its short name.
        String libPath = context.getFilesDir().getParent() + "/lib/libem_jni_interface.so";
        UltraLog.i(TAG, "libPath" + libPath);
        UltraLog.i(TAG, "dataDir" + context.getApplicationInfo().dataDir);
        DSAResources.getInstance(context).checkAdapterResources();
        ReLinker.loadLibrary(context, "em_jni_interface");
        //封装的类 Launcher类 负责设置库 的路径
        // 启动引用层
        UltraLog.i(TAG, "YfcLauncher, setYfcPath");
        EmLauncher launcher = EmLauncher.Instance();
        UltraLog.i(TAG, "YfcLauncher, YfcLauncher.Instance");
        yfcLauncherStatic = launcher;
        String strAppDataDir = context.getApplicationInfo().dataDir + "/yfc_data";

        // bin目录收动态库 和 配置文件的目录
        // log目录 日志目录 内存日志，运行日志 临时存放在内存中，内存满了 或者 启动组件是 内存的日志写入到log文件中
        // 消息文件描述文件目录
        // 灾备模板目录
        //path是 yfc_data目录
        String strBinPath = strAppDataDir + "/bin";
        String strLog = strAppDataDir + "/config";
        String strMessageTplDirPath = strAppDataDir + "/bundles";
        String strFtsTemplateDirPath = strAppDataDir + "/template";

        // When Init fails the launcher is not started and nothing besides this log reports the
        // failure.
        if (!launcher.Init(strBinPath, YimiDir.DIR_CACHE_LOG, strLog, strMessageTplDirPath,
                strFtsTemplateDirPath)) {
            UltraLog.e(TAG, "CProgram.main, YfcLauncher.Init failure");
        } else {
            UltraLog.i(TAG, "Launcher init OK");
            UltraLog.i(TAG, "RegisterComponent");
            launcher.RunWithNewThread();
            UltraLog.i(TAG, "init OK");
        }
    }

    BroadcastReceiver customReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UltraLog.d("这里接收到了开始");
            loadLib(context);
            UltraLog.d("这里接收到了结束");
        }
    };

    /**
     * Inner class, so its callbacks reach this handler's cache, connection flag and reqMessage.
     */
    class PsComponent extends EmComponent {
        public PsComponent(String sName) {
            super(sName, "");
            UltraLog.d(TAG, "PsComponent");
        }

        // 组件被激活执行
        @Override
        protected void DoActive(boolean bActive) {
            UltraLog.i(TAG, "DoActive");

            // 异步请求连接一个资源服务
            AsynConnectRsReq(SERVER_NAME, 30);
        }

        // 组件被取消执行
        @Override
        protected void DoDeactive() {
            UltraLog.i(TAG, "DoDeactive");

            CancelRegisterRs(SERVER_NAME);
        }

        // 连接资源服务的异步回调函数
        @Override
        protected void DoConnectRsRsp(EmPeerError oError, String sRsName, EmHandle oRemoteHandle) {
            // A failed connect is retried at once with the same request, and keeps retrying for as
            // long as attempts fail.
            if (!oError.IsOK()) {
                UltraLog.e(TAG, "DoConnectRsRsp, failure, service:" + sRsName + "err:" + oError.toString());

                setConnected(false);

                // 重新连接
                AsynConnectRsReq(SERVER_NAME, 30);
            } else {
                UltraLog.i(TAG, String.format("DoConnectRsRsp success, service: %s, url: %s", sRsName, oRemoteHandle.GetPeerUrl(true)));

                // 保存svcHandleStatic
                svcHandleStatic = oRemoteHandle;

                setConnected(true);

                // 上报 在线状态
                EventBusHelper.getInstance().post(EventType.HearbeatEvent.reportOnline);

                // 重新请求，丢失此处消息
                if (getCache() != null) {
                    // Resends the request cached while disconnected; reqMessage caches it again,
                    // so it stays until its reply arrives.
                    reqMessage(getCache());
                }
            }
        }

        // 监听资源服务的接受回调函数
        @Override
        protected void DoAcceptRs(EmPeerError oError, EmHandle oHandle) {
        }

        // 对端关闭连接
        @Override
        protected void DoCloseNotify(EmPeerError oError, EmHandle oHandle) {
            UltraLog.e(TAG, "DoClose, error, service:" + oHandle.GetRsName() + oError.toString());

            // Clears the shared handle so later reqMessage calls skip sending and only cache.
            svcHandleStatic = null;

            setConnected(false);

            if (DEBUG) {
            }

            EventBusHelper.getInstance().post(EventType.HearbeatEvent.offline);
        }

        // 收到消息
        @Override
        protected void DoRecvJMessage(EmJMessage oMsg, EmHandle oHandle) {
            UltraLog.d(TAG, " DoRecvJMessage");
            long length = oMsg.GetJsonStr().length();
            // Payloads over 3072 characters are logged at error level so they stand out.
            if (length > 3072) {
                UltraLog.e(TAG, String.format("[0x%04X]收到 %d 字节", oMsg.GetMessageID(), length));
            } else {
                UltraLog.d(TAG, String.format("[0x%04X]收到 %d 字节", oMsg.GetMessageID(), length));
            }

            UltraLog.d(TAG, oMsg.GetJsonStr());

            if (oMsg.GetStatus() == 0) {
                UltraLog.d(TAG, String.format("[0x%04X], DoRecvYfcMessage, Seq: %d, Status: 0x%08X, json: %s", oMsg.GetMessageID(), oMsg.GetSeq(), oMsg.GetStatus(), oMsg.GetJsonStr()));
            } else {
                UltraLog.e(TAG, String.format("[0x%04X], DoRecvYfcMessage, Seq: %d, Status: 0x%08X, json: %s", oMsg.GetMessageID(), oMsg.GetSeq(), oMsg.GetStatus(), oMsg.GetJsonStr()));
            }

            // Only for logging: the first TLV is looked up by tag 1, the rest by index.
            for (int j = 0; j < oMsg.GetTlvCount(); ++j) {
                EmJMessage.JMsgTlv oTlv = null;
                byte[] tlv = null;

                if (j == 0) {
                    tlv = oMsg.GetTlvByTag(1);
                } else {
                    oTlv = oMsg.GetTlvByIndex(j);
                    if (oTlv != null) tlv = oTlv.Content;
                }
                UltraLog.e(TAG, "DoRecvYfcMessage, tlv field:" + (tlv == null ? "" : new String(tlv)));
            }


            int msgId = oMsg.GetMessageID();

            // 收到缓存请求的响应后清除缓存
            if (getCache() != null && getCache().wMsgID == (msgId - 1)) {
                // Clears the cache when the reply ID is the request ID plus one, e.g. a cached
                // request 0x0101 is cleared by message 0x0102.
                setCache(null);
            }

            String message = oMsg.GetJsonStr();
            oMsg.GetStatus();
            UltraLog.d(TAG, "message id :" + msgId + " message  :" + message);

            // 3: 下线推送，需回应
            if (msgId == ID.ParkingMsgID.OLMSG_StateIssued) {
                // The server's state push is confirmed with an empty-JSON reply before the message
                // is rebroadcast like any other.
                UltraLog.d(TAG, "下线推送");
                try {
                    EmNetHandler.rspMessage(ID.ParkingMsgID.OLMSG_StateConfirm, ID.ServerCmd.yimi_olserver_system,
                            "", oMsg);
                } catch (Exception e) {
                    UltraLog.e(TAG, e);
                }
            }


            EventExtra extra = new EventExtra();
            extra.data = message;
            extra.errCode = oMsg.GetStatus();
            extra.resCode = oMsg.GetMessageID();


            try {
                // remove also drops the map entry; an exception here is only logged and the
                // broadcast still goes out.
                extra.mySeq = seqMap.remove(oMsg.GetSeq());
            } catch (Exception e) {
                UltraLog.e(TAG, e);
            }
            UltraLog.d(TAG, "extraData " + extra);
            Intent intent = new Intent(NetDataService.ACTION_FROME_rsp);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NetDataService.KEY_EXTRA_DATA, extra);
            // Adds this app's package name next to the EventExtra.
            bundle.putString(NetDataService.KEY_EXTRA_PKG, PackageUtil.getPackageName(context));
            intent.putExtras(bundle);
            context.sendBroadcast(intent);

        }

        @Override
        protected void DoFtsProcessNotify(int dwTaskID, int dwProcSize, int dwTotalSize, int dwSpeed) {
            UltraLog.d(TAG, String.format("DoFtsProcessNotify, dwTaskID: %d, dwProcSize: %d, dwTotalSize: %d, dwSpeed: %d", dwTaskID, dwProcSize, dwTotalSize, dwSpeed));
        }

        @Override
        protected void DoFtsFinishNotify(int dwTaskID, int iErrCode, int dwTotalSize, int iState, String sUrl) {
            UltraLog.d(TAG, String.format("DoFtsFinishNotify, dwTaskID: 0x%04X, iErrCode: %d, dwTotalSize: %d, iState: 0x%08X, sUrl: %s", dwTaskID, iErrCode, dwTotalSize, iState, sUrl));
        }
    }
}
