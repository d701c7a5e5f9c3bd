/*
 * Login request with just manuser_id; st and pft start at 2.
 */
package com.pelvano.park.mall.domain;

/**
 * 商户登填请求信息
 */

public class Msg_MBMerchantLoginReq   {
    public int st = 2;
    public int pft = 2;

    public long manuser_id;
}
