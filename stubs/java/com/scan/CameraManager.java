// Stand-in for the scan library's camera manager: opens, hands out and closes the back camera.
package com.scan;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.io.IOException;

public class CameraManager {

    private Camera camera;

    public CameraManager(Context context) {
    }

    /** Opens the back camera for a portrait preview; throws when it cannot be had. */
    public synchronized void openDriver() throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setDisplayOrientation(90);
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    /** The preview size of the open camera, in the camera's own (landscape) orientation. */
    public synchronized Point getCameraResolution() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }
}
