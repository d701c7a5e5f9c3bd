package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取出券报表信息返回
 */

public class Msg_BMGetTicketGrantReportRsp extends CheckBaseBean implements Serializable {
    /** 总计数量 */
    public int total_count;
    /**
     * 出券统计 列表
     */
    public List<TicketRecords> ticket_records;
}
