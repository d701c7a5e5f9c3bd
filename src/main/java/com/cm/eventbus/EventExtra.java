/*
 * Carries the optional payload delivered with a posted event: any data object, two integer codes
 * and a sequence number, plus toString for logging.
 */
package com.cm.eventbus;

import java.io.Serializable;

public class EventExtra implements Serializable{
    public Object data;
    public int resCode;
    public int errCode;
    public long mySeq;

    @Override
    public String toString() {
        return "EventExtra{" +
                "data=" + data +
                ", resCode=" + resCode +
                ", errCode=" + errCode +
                ", mySeq=" + mySeq +
                '}';
    }
}
