/*
 * Response pairing a total count with the list of Trade_records wallet trade entries for a
 * merchant.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地商家管理服务 获取商户钱包流水
 */

public class Msg_BMGetMerchantTradeRecordRsp extends CheckBaseBean implements Serializable {
    /**
     总计数据
     */
    public int total_count;
    public List<Trade_records> trade_records;
}
