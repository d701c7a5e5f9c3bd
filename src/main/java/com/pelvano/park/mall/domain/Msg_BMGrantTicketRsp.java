/*
 * Reply to a ticket grant, holding only the resulting mpticket_id.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 给停车场发免费券请求返回
 */

public class Msg_BMGrantTicketRsp extends CheckBaseBean implements Serializable {
    public long mpticket_id;
}
