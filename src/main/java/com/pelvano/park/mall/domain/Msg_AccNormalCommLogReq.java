/*
 * Sign-in request fields; acc_type defaults to 30, st and pft to 2, and ip and did start empty.
 */
package com.pelvano.park.mall.domain;

import java.io.Serializable;

/**
 * 登录请求
 */
public class Msg_AccNormalCommLogReq implements Serializable{
    public String acc;
    public String pwd;
    public int acc_type = 30;
    public String sess;
    public int st = 2;
    public int pft = 2;
    public String ip = "";
    public String did = "";
}
