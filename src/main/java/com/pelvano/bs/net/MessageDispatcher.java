/*
 * Routes network events from the event bus to listeners registered per message id, as a lazily
 * created singleton. The constructor subscribes messageHandler to the em_handler event. Each
 * incoming event is dispatched under its resCode minus one, and the id is formatted into a key
 * such as "[0x0201]". register, unregister and dispatch all lock on lockMap, so the listener map
 * is never changed during a dispatch from another thread.
 */
package com.pelvano.bs.net;

import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.eventbus.IEventType;
import com.cm.utils.UltraLog;
import com.pelvano.bs.rs.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDispatcher {
    final String TAG = getClass().getSimpleName();
    final String MSG_ID_FMT = "[0x%04X]";
    /**
     * Keys are ids formatted with MSG_ID_FMT, so 0x201 and 513 map to the same "[0x0201]" entry.
     */
    HashMap<String, List<OnMessageListener>> listenerMap;

    MessageDispatcher() {
        listenerMap = new HashMap<String, List<OnMessageListener>>();
        // messageHandler and lockMap are field initializers, which run before this constructor
        // body, so both are already set here.
        EventBusHelper.getInstance().register(EventType.NetEvent.em_handler, messageHandler);
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * builds exactly one instance even under concurrent first calls.
     */
    static class Holder {
        static MessageDispatcher instance = new MessageDispatcher();
    }

    public static MessageDispatcher getInstance() {
        return Holder.instance;
    }


    /**
     * Adds the listener under every given id. An empty id list does nothing, and a listener
     * already on an id's list, by equals, is not added twice.
     */
    public void register(OnMessageListener listener, int... eventID) {
        if (eventID == null) {
            UltraLog.e(TAG, String.format("null event"));
            return;
        }
        if (listener == null) {
            UltraLog.e(TAG, String.format("null listener"));
            return;
        }
        synchronized (lockMap) {
            for (int i = 0, n = eventID.length; i < n; ++i) {
                String key = String.format(MSG_ID_FMT, eventID[i]);
                try {
                    if (listenerMap.containsKey(key)) {
                        List<OnMessageListener> list = listenerMap.get(key);
                        if (!list.contains(listener)) {
                            list.add(listener);
                        }
                    } else {
                        List<OnMessageListener> list = new ArrayList<OnMessageListener>();
                        list.add(listener);
                        listenerMap.put(key, list);
                    }
                } catch (Exception e) {
                    UltraLog.e(TAG, e);
                }
            }
        }
    }


    /**
     * Used only as a lock object for the map and its lists.
     */
    final byte[] lockMap = new byte[0];

    /**
     * Removes the listener by identity from every id's list. Emptied lists stay in the map.
     */
    public void unregister(OnMessageListener listener) {
        if (listener == null) {
            UltraLog.e(TAG, String.format("you want to unregister null?"));
            return;
        }
        synchronized (lockMap) {
            for (Map.Entry<String, List<OnMessageListener>> item : listenerMap.entrySet()) {
                List<OnMessageListener> list = item.getValue();
                for (int i = 0; list != null && i < list.size(); ++i) {
                    if (list.get(i) == listener) {
                        list.remove(i);
                        // Stepping back re-checks the element that shifted into slot i after the
                        // removal.
                        i--;
                    }
                }
            }
        }
    }

    final void dispatch(int eventID, EventExtra extra) {
        UltraLog.d(TAG, "dispatch  reqMsgId =" + eventID + " ,extra =" + extra);
        // Listeners run while the lock is held; since Java monitors are reentrant, a listener may
        // call register or unregister on the same thread.
        synchronized (lockMap) {
            String key = String.format(MSG_ID_FMT, eventID);
            List<OnMessageListener> list = listenerMap.get(key);
            // A copy, so a listener that unregisters in its callback makes the next one miss nothing.
            list = list == null ? null : new ArrayList<>(list);
            for (int i = 0; list != null && i < list.size(); ++i) {
                try {
                    OnMessageListener listenerEntry = list.get(i);
                    if (listenerEntry != null) {
                        listenerEntry.onReceivedMsg(eventID, extra);
                    }
                } catch (Exception e) {
                    // One listener's exception is logged and the remaining listeners still run.
                    UltraLog.e(TAG, e);
                }
            }
        }
    }

    EventBusHelper.OnEventListener messageHandler = new EventBusHelper.OnUiThreadEventListener() {
        @Override
        public void onEvent(IEventType eventType, EventExtra extra) {
            if (extra != null) {
                // Example: a resCode of 0x0202 reaches listeners registered under 0x0201, the
                // request id one below that response id in ID.ParkingMsgID.
                dispatch(extra.resCode - 1, extra);
            }
        }
    };

    public interface OnMessageListener {
        public void onReceivedMsg(int eventID, EventExtra extra);

        //订阅的通知
        public int[] getMyAttentionRequestMsgId();
    }
}
