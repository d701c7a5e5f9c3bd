/*
 * One key entry of ASMSG_FileGetUrlListReq, holding only an index string.
 */
package com.pelvano.park.mall.domain;

public class KeyList {
    public String index;
}
