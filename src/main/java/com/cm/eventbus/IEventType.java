/*
 * Names an event type; the bus keys its listeners by this name string.
 */
package com.cm.eventbus;

public interface IEventType {
    public String getEventName();
}
