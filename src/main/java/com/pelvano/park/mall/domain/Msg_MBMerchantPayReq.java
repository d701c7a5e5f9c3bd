/*
 * Continues or cancels a pending merchant payment by mcpay_id and sends the amount back for a
 * check. Unlike the other requests it only implements Serializable.
 */
package com.pelvano.park.mall.domain;

import java.io.Serializable;

/**
 * 商家交费
 */

public class Msg_MBMerchantPayReq implements Serializable {
    public int st = 2;
    public int pft = 2;


    public long manuser_id;
    public long mall_id;
    public long merchant_id;

    public long mcpay_id;//缴费ID
    public long money;//金额，用于检测，让前台可以先请求缴费，显式给用户加一步确认金额的步骤
    public int cancel;//0表示继续缴费，1表示取消缴费

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, for example cancel=1 for a cancelled
        // payment.
        return "Msg_MBMerchantPayReq{" +
                "st=" + st +
                ", pft=" + pft +
                ", manuser_id=" + manuser_id +
                ", mall_id=" + mall_id +
                ", merchant_id=" + merchant_id +
                ", mcpay_id=" + mcpay_id +
                ", money=" + money +
                ", cancel=" + cancel +
                '}';
    }
}
