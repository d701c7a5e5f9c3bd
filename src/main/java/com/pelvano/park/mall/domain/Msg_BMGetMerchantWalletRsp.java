package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 *本地商家管理服务 获取商户钱包信息
 */

public class Msg_BMGetMerchantWalletRsp extends CheckBaseBean implements Serializable{
    /**
     账户金额，单位 分
     */
    public long money;

    /*
    冻结金额，单位 分
     */
    public long frozen_money;

    /**
     总充值金额，单位 分
     */
    public long recharge_money;

    /**
     总充值次数
     */
    public int recharge_count;

    /**
     总支付金额，单位 分
     */
    public long pay_money;

    /**
     总支付次数
     */
    public long pay_count;

    /**
     最后充值时间，一般用作钱包状况显示标识
     */
    public long update_time;
}
