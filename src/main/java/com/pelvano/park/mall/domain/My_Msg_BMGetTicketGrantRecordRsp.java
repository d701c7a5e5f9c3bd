/*
 * Response pairing a total row count with the list of Ticket_records grant entries; the list is
 * null until assigned.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

public class My_Msg_BMGetTicketGrantRecordRsp extends CheckBaseBean implements Serializable {
    /**
     * total_count	int	可选	表格总行数
     */
    public int total_count;

    /**
     * ticket_records	列表	必选
     */
    public List<Ticket_records> ticket_records;
}
