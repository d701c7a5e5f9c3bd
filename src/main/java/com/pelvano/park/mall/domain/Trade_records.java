/*
 * Plain holder for one trade record: id, time, recharge channel, type, pay type, money, state and
 * vehicle number, with a toString that prints each field for logs.
 */
package com.pelvano.park.mall.domain;

public  class Trade_records {
    public long	    id;
    public long		time;
    public int		mcrecharge_channel;
    public int		type;
    public int		mcpay_type;
    public long		money;
    public int		state;
    public String	vehicle_sn;

    @Override
    public String toString() {
        return "Trade_records{" +
                "id=" + id +
                ", time=" + time +
                ", mcrecharge_channel=" + mcrecharge_channel +
                ", type=" + type +
                ", mcpay_type=" + mcpay_type +
                ", money=" + money +
                ", state=" + state +
                ", vehicle_sn='" + vehicle_sn + '\'' +
                '}';
    }
}
