package com.pelvano.park.mall.domain;

import java.io.Serializable;

/**
 * A parking ticket as its detail screen shows it: title, content and use condition.
 */
public class ParkingTicket implements Serializable {
    /**
     * There is no fixed serialVersionUID, so changing the fields makes stored copies unreadable.
     */
    public String title;
    public String content;
    public String condition;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCondition() {
        return condition;
    }
}
