/*
 * Describes one outgoing message: message id, destination id and JSON body, stamped with the
 * creation time in mySeq. It is Serializable so it can travel as an Intent extra. getCacheKey and
 * needCache let a request and its response share one cache entry for the few global-data ids.
 */
package com.pelvano.bs.net;

import java.io.Serializable;

public class MsgParams implements Serializable {
    public int wMsgID;
    public int wDstID;
    public String json;
    public long mySeq;

    public MsgParams(int wMsgID, int wDstID, String json) {
        super();
        this.wMsgID = wMsgID;
        this.wDstID = wDstID;
        this.json = json;
        // Two instances built in the same millisecond get equal mySeq values.
        mySeq = System.currentTimeMillis();
    }

    public static MsgParams getMsgParams(int wMsgID, int wDstID, String json) {
        return new MsgParams(wMsgID, wDstID, json);
    }

    @Override
    public String toString() {
        return "MsgParams{" +
                "wMsgID=" + wMsgID +
                ", wDstID=" + wDstID +
                ", json='" + json + '\'' +
                ", mySeq=" + mySeq +
                '}';
    }

    /**
     * An even id maps to the odd id below it, so request 0x0201 and response 0x0202 with body "{}"
     * both give "[0x0201], {}".
     */
    public String getCacheKey() {
        if (wMsgID % 2 == 0) {
            return String.format("[0x%04X], %s", wMsgID - 1, json);
        } else {
            return String.format("[0x%04X], %s", wMsgID, json);
        }
    }

    public boolean needCache() {
        // Caching applies to exactly four ids: the global-data and vehicle-series request and
        // response pairs.
        return wMsgID == ID.ParkingMsgID.Msg_WBGetGlobalDataReq ||
                wMsgID == ID.ParkingMsgID.Msg_BWGetGlobalDataRsp ||
                wMsgID == ID.ParkingMsgID.Msg_WBGetVehicleSerieReq ||
                wMsgID == ID.ParkingMsgID.Msg_BWGetVehicleSerieRsp;
    }
}
