/*
 * Request body holding a user id, a group number that defaults to 3, and the KeyList entries whose
 * index values it asks about.
 */
package com.pelvano.park.mall.domain;

import java.util.List;

public class ASMSG_FileGetUrlListReq {
    public long uid;
    public int group = 3;
    public List<KeyList> key_list;

    @Override
    public String toString() {
        return "ASMSG_FileGetUrlListReq{" +
                "uid=" + uid +
                ", group=" + group +
                ", key_list=" + key_list +
                '}';
    }
}
