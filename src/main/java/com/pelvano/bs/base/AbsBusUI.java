/*
 * Extends the base activity so that subclasses receive network replies from MessageDispatcher for
 * the message ids they declare, and bus events that pass EventType.bsEventFilter. Both
 * registrations are made in onCreate and removed in onDestroy using the same listener instances.
 * Each bus event is routed inside a task posted with UIUtils.post: login success goes to onLogin,
 * logout to onLogout, and anything else to the overridable onEvent. Replies go to onReceivedMsg,
 * which acts only while isGetting is true. It then closes the loading dialog and reports a nonzero
 * error code, either through msgTimeout or through ExceptionHandler with this activity as the
 * description source.
 */
package com.pelvano.bs.base;

import android.os.Bundle;

import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventBusHelper.OnEventListener;
import com.cm.eventbus.EventExtra;
import com.cm.eventbus.IEventType;
import com.cm.utils.UltraLog;
import com.pelvano.bs.exception.ExceptionHandler;
import com.pelvano.bs.exception.IErrorCode;
import com.pelvano.bs.exception.IExceptionDesc;
import com.pelvano.bs.net.MessageDispatcher;
import com.pelvano.bs.net.MessageDispatcher.OnMessageListener;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.bs.rs.EventType;
import com.pelvano.bs.rs.EventType.BsEvent;
import com.pelvano.bs.utils.ReflectUtil;

public abstract class AbsBusUI extends AbsBaseUI implements IExceptionDesc, OnMessageListener {

    /**
     * Starts true. While it is false, onReceivedMsg ignores replies completely, and that includes
     * not closing the loading dialog.
     */
    private boolean isGetting = true;

    protected void setGetting(boolean isGetting) {
        this.isGetting = isGetting;
    }

    protected boolean getGetting() {
        return isGetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getMyAttentionRequestMsgId is read here once, during super.onCreate. Ids that depend on
        // state a subclass sets later in its own onCreate are therefore not seen.
        MessageDispatcher.getInstance().register(this, getMyAttentionRequestMsgId());
        EventBusHelper.getInstance().register(EventType.bsEventFilter(), eventListener);
    }

    /**
     * 事件通知监听
     */
    public OnEventListener eventListener = new OnEventListener() {

        // Event types are compared by identity with the BsEvent constants, so only those exact
        // instances reach onLogin and onLogout.
        @Override
        public void onEvent(final IEventType type, final EventExtra extra) {
            UltraLog.d("AbBusUI eventListener type : " + type.getEventName());
            UIUtils.post(new Runnable() {

                @Override
                public void run() {
                    if (type == BsEvent.loginSuccess) {
                        onLogin();
                    } else if (type == BsEvent.logout) {
                        onLogout();
                    } else {
                        AbsBusUI.this.onEvent(type, extra);
                    }
                }
            });
        }
    };

    /**
     * Default handler for every event that is neither login nor logout. It only logs, so
     * subclasses override it to react.
     */
    protected void onEvent(IEventType type, final EventExtra extra) {
        UltraLog.d(TAG,
                String.format("onEvent, type: %s, extra: %s", type, ReflectUtil.reflectToString(extra)));
    }

    /**
     * Default description lookup, which returns null for every code. It is the IExceptionDesc
     * passed to ExceptionHandler in onReceivedMsg.
     */
    @Override
    public String query(int errorCode) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both unregistrations mirror onCreate, and eventListener is the same instance that was
        // registered there.
        MessageDispatcher.getInstance().unregister(this);
        EventBusHelper.getInstance().unregister(eventListener);
    }

    /**
     * Whether the event message is missing or carries an error code
     */
    protected boolean isError(EventExtra extra) {
        // A null extra counts as an error. Otherwise only errCode 0 is success, so any other
        // value, negative or positive, returns true.
        return extra == null || !(extra.errCode == 0);
    }

    /**
     * Dispatch the received message: closes the loading dialog and reports
     * timeouts or other errors.
     *
     * @see #getMyAttentionRequestMsgId()
     * @see #msgTimeout()
     */
    @Override
    public void onReceivedMsg(int msgId, EventExtra extra) {
        UltraLog.d(String.format("onReceivedMsg, extra: %s", ReflectUtil.reflectToString(extra)));

        if (isGetting) {
            // The dialog is closed before the error checks run, so it is gone even when the reply
            // carries an error.
            if (isHelpCloseLoadEnd()) {
                loadEnd();
            }

            // A null extra still closes the dialog, but it reports nothing.
            if (extra != null) {
                UltraLog.d(String.format("reqMsgId ： 0x%08X", msgId));
                UltraLog.d(String.format("resCode ： 0x%08X", extra.resCode));
                UltraLog.d(String.format("errCode ： 0x%08X", extra.errCode));
                UltraLog.d("data   ： " + extra.data);

                if (extra.errCode != 0) {
                    // error code reported for a timed out request
                    if (extra.errCode == IErrorCode.msg_timeout) {
                        msgTimeout();
                    } else {
                        // Subclasses return false from isShow to suppress the error description
                        // for codes other than timeout.
                        if (isShow())
                            ExceptionHandler.getInstance().showDescByErrorCode(extra.errCode, this);
                    }
                }
            }
        }
    }

    protected boolean isShow() {
        return true;
    }

    protected boolean isHelpCloseLoadEnd() {
        return true;
    }

    /**
     * isShowTimeoutToast is private and always returns true. Overriding this method is therefore
     * the only way for a subclass to change the timeout toast.
     */
    protected void msgTimeout() {
        if (isShowTimeoutToast()) {
            ToastUtil.getToastUtilInstance().show("网络未连接");
        }
    }

    private boolean isShowTimeoutToast() {
        return true;
    }

    @Override
    public abstract int[] getMyAttentionRequestMsgId();

    /**
     * ON Login
     */
    protected abstract void onLogin();

    /**
     * ON Logout
     */
    protected abstract void onLogout();

}
