/*
 * Provides a process-wide event bus where listeners subscribe by event name, either directly or
 * through an EventFilter listing several types. post hands an event and an optional EventExtra to
 * every listener under that name. Ordinary listeners run synchronously on the posting thread,
 * while OnUiThreadEventListener instances are passed to a main-looper Handler and run later on the
 * UI thread. register, unregister and post all hold lockMap while touching the listener map, so
 * plain listeners are called with the lock held. Null arguments to register and unregister are
 * logged and ignored.
 */
package com.cm.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cm.utils.UltraLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBusHelper {

    final String TAG = getClass().getSimpleName();
    /**
     * Zero-length array used only as the monitor guarding listenerMap.
     */
    final byte[] lockMap = new byte[0];
    /**
     * Keyed by getEventName, so distinct IEventType objects with the same name share one listener
     * list.
     */
    HashMap<String, List<OnEventListener>> listenerMap = new HashMap<String, List<OnEventListener>>();

    /**
     * Holder defers creating the instance until the first call, and class initialization
     * guarantees it is created once.
     */
    public static EventBusHelper getInstance() {
        return Holder.instance;
    }

    EventBusHelper() {
    }

    public void register(EventFilter eventFilter, OnEventListener onEventListener) {
        if (eventFilter == null) {
            UltraLog.e(TAG, String.format("you want to register a null event"));
            return;
        }
        if (onEventListener == null) {
            UltraLog.e(TAG, String.format("you want to register event without listeners"));
            return;
        }
        List<IEventType> iEventTypeList = eventFilter.getEventTypes();
        // A null type list registers nothing.
        for (int i = 0; iEventTypeList != null && i < iEventTypeList.size(); i++) {
            this.register(iEventTypeList.get(i), onEventListener);
        }
    }


    public void register(IEventType eventType, OnEventListener onEventListener) {
        if (eventType == null) {
            UltraLog.e(TAG, String.format("you want to register a null event"));
            return;
        }
        if (onEventListener == null) {
            UltraLog.e(TAG, String.format("you want to register event: %s for null", eventType.getEventName()));
            return;
        }
        synchronized (lockMap) {
            try {
                if (listenerMap.containsKey(eventType.getEventName())) {
                    List<OnEventListener> list = listenerMap.get(eventType.getEventName());
                    // contains uses equals, so registering the same listener again for a name adds
                    // no duplicate.
                    if (!list.contains(onEventListener)) {
                        list.add(onEventListener);
                    }
                } else {
                    List<OnEventListener> list = new ArrayList<OnEventListener>();
                    list.add(onEventListener);
                    listenerMap.put(eventType.getEventName(), list);
                }
            } catch (Exception e) {
                UltraLog.e(TAG, e);
            }
        }
    }

    /**
     * Removes the listener by identity from every event's list; lists left empty stay in the map.
     */
    public void unregister(OnEventListener onEventListener) {
        if (onEventListener == null) {
            UltraLog.e(TAG, String.format("you want to unregister null?"));
            return;
        }
        synchronized (lockMap) {
            Set<Map.Entry<String, List<OnEventListener>>> set = listenerMap.entrySet();

            Iterator iterator = set.iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, List<OnEventListener>> entry = (Map.Entry<String, List<OnEventListener>>) iterator.next();
                List<OnEventListener> list = entry.getValue();
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i) == onEventListener) {
                        list.remove(i);
                        // Step back so the element shifted into slot i is also checked.
                        i--;
                    }
                }
            }
        }

    }

    public void post(IEventType eventType) {
        post(eventType, null);
    }

    /**
     * The what code that tags the messages this handler acts on.
     */
    final int MSG_EVENT_ON_UI_THREAD = 101;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EVENT_ON_UI_THREAD:
                    HandlerParam handlerParam = (HandlerParam) msg.obj;
                    OnEventListener onEventListener = handlerParam.onEventListener;
                    // Runs on the main thread after post has returned and released the lock.
                    if (onEventListener instanceof OnUiThreadEventListener) {
                        onEventListener.onEvent(handlerParam.eventType, handlerParam.extra);
                    }
                    break;
            }
        }
    };


    /**
     * Bundles the event, extra and target listener into Message.obj for the trip to the main
     * thread.
     */
    static class HandlerParam {
        IEventType eventType;
        EventExtra extra;
        OnEventListener onEventListener;

        HandlerParam(IEventType eventType, EventExtra extra, OnEventListener onEventListener) {
            this.eventType = eventType;
            this.extra = extra;
            this.onEventListener = onEventListener;
        }
    }

    /**
     * Listeners are called in registration order; an exception from one is logged and the rest
     * still run.
     */
    public void post(IEventType eventType, EventExtra extra) {
        synchronized (lockMap) {
            List<OnEventListener> list = listenerMap.get(eventType.getEventName());
            for (int i = 0; list != null && i < list.size(); i++) {
                try {
                    OnEventListener onEventListener = list.get(i);
                    if (onEventListener != null) {
                        if (onEventListener instanceof OnUiThreadEventListener) {
                            Message msg = Message.obtain();
                            msg.what = MSG_EVENT_ON_UI_THREAD;
                            msg.obj = new HandlerParam(eventType, extra, onEventListener);
                            handler.sendMessage(msg);
                        } else {
                            onEventListener.onEvent(eventType, extra);
                        }
                    }
                } catch (Exception e) {
                    UltraLog.e(TAG, e);
                }
            }
        }

    }


    static class Holder {
        static EventBusHelper instance = new EventBusHelper();
    }

    public static interface OnEventListener {
        public void onEvent(IEventType eventType, EventExtra extra);
    }

    public static interface OnUiThreadEventListener extends OnEventListener {
    }
}
