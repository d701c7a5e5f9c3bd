/*
 * JSON body for online and offline reports; the constructor presets cert, pdt and pft to 1 and tkn
 * to empty.
 */
package com.pelvano.bs.net.heartbeat;

/**
 * APP登录上线和下线报文
 */
public class OnlineOrOffline {
    public int cert;
    public String clt_ver;// 版本号

    public int gp;
    public int pdt;
    public int pft;
    public long sess;
    public int state;

    public String tkn;
    public long uid;

    public OnlineOrOffline(){

        cert = 1;
        this.pdt = 1;
        this.pft = 1;
        // Whole seconds since the epoch, truncated: 12,345 ms becomes 12.
        this.sess = System.currentTimeMillis() / 1000;
        this.tkn = "";
    }

}
