/*
 * Groups integer result codes by where they arise: local failures, the operations platform,
 * payment results, cloud replies and local network state. The class holds only constants and no
 * behaviour. Values follow no single numbering scheme, so look a code up by its value and not by
 * its position in the list. Some nearby values belong to different groups. For example, 6002 is
 * listed with the platform codes, while 6001 and 4000 are payment codes.
 */
package com.pelvano.bs.exception;

/**
 * 业务错误码列表
 *
 */
public class IErrorCode {

    /*********************************************************************************
     *  									本地自定义异常码
     *********************************************************************************/
    public static final int DoClose_error =501;//do.close



    /*********************************************************************************
     * 									云运营平台错误约定
     *********************************************************************************/
    public static final int aabbdd =5242907;//车辆已上牌未编解码
    public static final int doconnectrsrsp_failure_error =500;//调用接口Onfailure
    public static final int doconnectrsrsp_failure_ok =502;//调用接口Onfailure
    public static final int msg_timeout = 44444651;//消息超时无响应
    public static final int order_error = 1010;//订单重复或者非法
    public static final int payNetFailed = 6002;//当点击订单，服务器返回6002时
    /*********************************************************************************
     * 									支付宝业务约定返回码
     *********************************************************************************/
    public static final int payWaiting = 8000;//等待中，暂不计费
    public static final int payCanceled = 6001;//取消了支付，暂计费
    public static final int payFailed = 4000;//支付失败，暂计费
    /*********************************************************************************
     * 									云端业务约定返回码
     *********************************************************************************/
    public static final int server_error = 5242965;//解析服务器返回参数异常
    public static final int yu_cloud_error = 5242968;//数据不需操作
    public static final int ad_cloud_error = 5243000;//出现严重问题
    /**
     * Has the same value as aabbdd, so an equality test on the code cannot tell these two apart.
     */
    public static final int data_repeat_statu_yimi_cloud_error =5242907;//倒车语音或里程上传重复，数据库已存储
    public static final int mall_login_pass_error_no = 1048777;//汽车超市密码错误无限制登陆错误

    /*********************************************************************************
     * 									本地业务异常码
     *********************************************************************************/

    public static final int unconnected = 1230256;//未连接网络

}
