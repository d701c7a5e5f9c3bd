package com.pelvano.bs.constant;

/** SharedPreferences keys */
public final class SPKey {

	/**  应用配置参数 */
	public static final String APP_CFG = "app cfg";
	/** 推送ID */
	public static final String PUSH_ID = "push id";
	/** 接口调用的密钥 */
	public static final String COOKIE_val = "cookie value";

	/** 是否开启消息 */
	public static final String SWITCH_MSG_STATUS = "msg switch status";
}
