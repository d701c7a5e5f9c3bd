/*
 * Carries a payload with its protocol number and error code; toString prints all three under the
 * label EventExtra.
 */
package com.pelvano.bs.net;

import com.cm.eventbus.EventExtra;

public class YimiEventExtra extends EventExtra {

	public Object data;
	public int resCode; //协议号
	public int errCode; //错误码

	@Override
	public String toString() {
		return "EventExtra{" +
				"data=" + data +
				", resCode=" + resCode +
				", errCode=" + errCode +
				'}';
	}
}
