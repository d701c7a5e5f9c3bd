/*
 * Collects distinct event types by equals, ignoring nulls; EventBusHelper.register(EventFilter,
 * ...) subscribes one listener to each, and getEventTypes returns the live list.
 */
package com.cm.eventbus;

import java.util.ArrayList;
import java.util.List;

public class EventFilter {
    List<IEventType> typeList = new ArrayList<IEventType>();

    public void addType(IEventType eventType) {
        if (eventType == null) {
            return;
        }
        if (!typeList.contains(eventType)) {
            typeList.add(eventType);
        }
    }

    public List<IEventType> getEventTypes() {
        return typeList;
    }

}
