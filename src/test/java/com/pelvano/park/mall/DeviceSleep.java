package com.pelvano.park.mall;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/** As on a device, SystemClock.sleep blocks its thread (the heartbeat thread sleeps a minute between beats). */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class DeviceSleep extends ShadowPausedSystemClock {
    /**
     * One shared monitor, so wakeAll ends the sleep of every thread at once.
     */
    private static final Object sleepers = new Object();

    @Implementation
    protected static void sleep(long millis) {
        synchronized (sleepers) {
            try {
                // wait(0) waits until woken, so sleep(0) blocks until wakeAll. A spurious wakeup
                // ends a sleep early.
                sleepers.wait(millis);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Ends every sleep now, as if its time were up. */
    static void wakeAll() {
        synchronized (sleepers) {
            sleepers.notifyAll();
        }
    }
}
