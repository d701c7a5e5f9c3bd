package com.pelvano.bs.net.heartbeat;

/**
 * 心跳请求报文
 */
public class OLMSG_HeartBeatReq {
    /**
     * Heartbeat.sendHeartbeat sets only uid, so gp stays 0 and pdt and pft stay 1.
     */
    public int gp;  //默认传值0
    public long uid;  //用户ID
    public int pdt = 1;  //产品类型
    public int pft = 1;
}
