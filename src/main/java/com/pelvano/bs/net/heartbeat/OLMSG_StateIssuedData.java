/*
 * Body of the offline push that NetHandler parses from JSON with fastjson and posts with the
 * offline event. It is Serializable, and its constants number platforms 1 to 5, android through
 * web.
 */
package com.pelvano.bs.net.heartbeat;

import java.io.Serializable;

public class OLMSG_StateIssuedData implements Serializable {

    public int gp;
    public int pdt;
    public int pft;
    public long uid;
    public int state;
    public long sess;//登录时间戳

    public final static int android = 1;
    public final static int ios = 2;
    public final static int pc_win = 3;
    public final static int pc_linux = 4;
    public final static int web = 5;

    @Override
    public String toString() {
        return "OLMSG_StateIssued{" +
                "gp=" + gp +
                ", pdt=" + pdt +
                ", pft=" + pft +
                ", uid=" + uid +
                ", state=" + state +
                ", sess=" + sess +
                '}';
    }
}
