/*
 * Response wrapper whose only field is a list of GetLeftTicketLimitRsp records.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取当前用户所有免费额度
 */
public class Msg_BMGetLeftTicketLimitRsp extends CheckBaseBean implements Serializable {
    public List<GetLeftTicketLimitRsp> ticket_limit_list;
}
