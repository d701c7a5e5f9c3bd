// Stand-in for the location SDK's listener: receives each result of a location request.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
