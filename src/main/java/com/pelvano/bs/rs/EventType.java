package com.pelvano.bs.rs;

import com.cm.eventbus.EventFilter;
import com.cm.eventbus.IEventType;

/**
 * Event keys of the base layer's event bus. Each name carries its enum's name, so names are unique
 * across all three enums.
 */
public class EventType {

    /** Login state of the app: every AbsBusUI listens. */
    public enum BsEvent implements IEventType {
        loginSuccess, logout;

        @Override
        public String getEventName() {
            return "BsEvent." + name();
        }
    }

    /** Online state and heartbeat, handled by App. */
    public enum HearbeatEvent implements IEventType {
        /**
         * The name prefix is a literal. Renaming an enum keeps its event names, so edit the
         * literal to change them.
         */
        reportOnline, offline, startHeartBeat, exit;

        @Override
        public String getEventName() {
            return "HearbeatEvent." + name();
        }
    }

    /** Replies of the network layer, handed on by MessageDispatcher. */
    public enum NetEvent implements IEventType {
        em_handler;

        @Override
        public String getEventName() {
            return "NetEvent." + name();
        }
    }

    /**
     * Built from values(), so a constant added to BsEvent reaches every listener that uses this
     * filter.
     */
    public static EventFilter bsEventFilter() {
        EventFilter filter = new EventFilter();
        for (BsEvent type : BsEvent.values()) {
            filter.addType(type);
        }
        return filter;
    }

    /**
     * Likewise covers every HearbeatEvent constant, exit included.
     */
    public static EventFilter heartbeatEventFilter() {
        EventFilter filter = new EventFilter();
        for (HearbeatEvent type : HearbeatEvent.values()) {
            filter.addType(type);
        }
        return filter;
    }
}
