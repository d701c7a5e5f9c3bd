/*
 * Sign-in response carrying account id, acc, nick, phone, email and role_id, fields that also
 * appear in Account.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 登录响应
 */
public class Msg_AccNormalCommLogRsp extends CheckBaseBean implements Serializable {
    public long acc_id;
    public String acc;
    public String nick;
    public String phone;
    public String email;
    public int role_id;
}
