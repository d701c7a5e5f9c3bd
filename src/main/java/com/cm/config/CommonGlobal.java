/*
 * Shared integer constants; interface fields are implicitly public, static and final.
 */
package com.cm.config;

public interface CommonGlobal {

    int cancel_1 = 1; //取消
    int cancel_2 = 2;

}
