/*
 * One entry of ASMSG_FileGetUrlListRsp: a code, an index and a url.
 */
package com.pelvano.park.mall.domain;

public class DataList {
    public int code;
    public String index;
    public String url;
}
