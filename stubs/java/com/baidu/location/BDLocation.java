// Stand-in for the location SDK's result: how the position was found (or that it failed) and its city.
package com.baidu.location;

public class BDLocation {

    /** Position from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** Position from another provider (network, passive). */
    public static final int TypeNetWorkLocation = 161;
    /** No position could be found. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;

    public BDLocation(int locType, String city) {
        this.locType = locType;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }
}
