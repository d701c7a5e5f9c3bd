/*
 * Identifier strings for two apps, one per constant, with no behaviour.
 */
package com.pelvano.bs.checkversion;

public interface Config {
    static  final String com_pelvano_park="com_pelvano_park";//车泊应用
    static  final  String com_pelvano_mall="com_pelvano_mall";//汽车超市应用
}
