package com.pelvano.park.mall.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务: wraps one location client for the whole app. MallApp creates it with the application
 * context; a screen registers its listener, sets the option and starts it.
 */
public class LocationService {
    private final LocationClient client;
    /**
     * Built on first request and then shared; see getDefaultLocationClientOption.
     */
    private LocationClientOption defaultOption;

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
        // The default option applies even if no screen calls setLocationOption.
        client.setOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDLocationListener listener) {
        // false tells the caller that nothing was registered.
        if (listener == null) {
            return false;
        }
        client.registerListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unregisterListener(listener);
        }
    }

    /** A new option applies from the next start, so a running client is stopped first. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        client.setOption(option);
        return true;
    }

    /** 默认参数: GPS on, with the address, so that the result carries the city. */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once; callers get the same object, so changing it changes the default for
        // everyone.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setOpenGps(true);
            defaultOption.setIsNeedAddress(true);
        }
        return defaultOption;
    }

    /**
     * Synchronized together with stop, so a concurrent start and stop see one consistent
     * isStarted.
     */
    public synchronized void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public synchronized void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
