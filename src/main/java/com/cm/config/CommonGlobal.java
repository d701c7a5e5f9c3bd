package com.cm.config;

public interface CommonGlobal {

    /**
     * Constants in an interface are implicitly public static final.
     */
    int cancel_1 = 1; //取消
    int cancel_2 = 2;

}
