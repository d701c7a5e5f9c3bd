package com.pelvano.park.mall.domain;

/**
 * 功能描述：在线模式
 * 更改登陆密码
 */
public class Msg_OnModeModifyLogPwdReq {
    /**
     * st int 开发状态
     1-HTTP(BS)协议
     2-NFC开发
     pft int   必选     协议版本
     示例:2
     */
    public int st=2;
    /**
     * Defaults to 2, as in the other requests.
     */
    public int pft=2;


    /** 云对讲用户运维用户ID */
    public int operator_id;//非空
    /** 原来的登录密码 */
    public String old_pwd;//非空
    /** 新的登录密码 */
    public String new_pwd;//非空

    /**
     * acc_id	int32	必选	用户登录赋予的id
     sess	string	必选	用户登录系统返回session ID
     ip	string	必选	IP地址
     did	string	必须	did
     */
    public long acc_id;//非空
    /**
     * Starts null, so it must be set before sending; ip and did start as empty strings instead.
     */
    public String sess ;//非空
    public String ip="";
    public String did="";
}
