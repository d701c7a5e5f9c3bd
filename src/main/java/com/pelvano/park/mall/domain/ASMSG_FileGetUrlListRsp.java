/*
 * Response holding a list of DataList entries, each with a code, an index and a url.
 */
package com.pelvano.park.mall.domain;

import java.util.List;

public class ASMSG_FileGetUrlListRsp {
    public List<DataList> data_list;

}
