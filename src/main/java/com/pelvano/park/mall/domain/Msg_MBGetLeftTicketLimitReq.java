/*
 * Request identifying user, mall and merchant; its st and pft are final and fixed at 2.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 获取免费券数额上限状况请求
 */

public class Msg_MBGetLeftTicketLimitReq extends CheckBaseBean implements Serializable {

    public final int st = 2;
    public final int pft = 2;
    public long manuser_id;
    public long mall_id;
    public long merchant_id;
}
