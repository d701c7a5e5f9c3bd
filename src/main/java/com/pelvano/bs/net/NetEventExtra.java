/*
 * An event payload for network results that adds response data, result and error codes, and a
 * sequence number to EventExtra.
 */
package com.pelvano.bs.net;

import com.cm.eventbus.EventExtra;

public class NetEventExtra extends EventExtra {
    public Object data;
    public int resCode;
    public int errCode;
    public long mySeq;

    @Override
    public String toString() {
        // mySeq is left out of this text.
        return "EventExtra{" +
                "data=" + data +
                ", resCode=" + resCode +
                ", errCode=" + errCode +
                '}';
    }
}
