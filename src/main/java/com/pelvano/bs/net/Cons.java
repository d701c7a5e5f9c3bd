/*
 * Shared constants; pft_android is pft times 1 and so equals 1, while offline and online hold 1
 * and 2.
 */
package com.pelvano.bs.net;

public interface Cons {

	public static final int pdt = 1; //生产环境
    public static final int pft = 1; //测试环境
    
    public static final int request_ok = 0;
    public static final String HELLOYIMIYUN = "HELLOYIMIYUN";
    public static final int pft_android = Cons.pft * 1;
    public static final int gp = 1;

    public static final int cert = 1;

    public static final int st_app =2;

    public static final int offline = 1;
    public static final int online = 2;
	
}
