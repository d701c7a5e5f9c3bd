/*
 * Response carrying the ticket_types list of GetTicketTypeRsp items; the field is null until
 * assigned.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地商家管理服务 获取商户关联的停车场下 免费券类型列表
 */

public class Msg_BMMerchantGetTicketTypeRsp extends CheckBaseBean implements Serializable {

    public List<GetTicketTypeRsp> ticket_types;

}
