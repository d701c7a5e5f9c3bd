package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvano.park.mall.ui.parking.CaptureUI2;
import com.pelvano.park.mall.ui.parking.SendTicketActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;
import java.util.Collections;

/**
 * The plate scanned from a QR code in the scan box; an unreadable code is scanned again; autofocus goes on after
 * the user left and came back; a taken camera closes the scanner.
 */
@Config(shadows = SendTicketScanTest.Cam.class)
public class SendTicketScanTest extends SendTicketHost {

    /** The device's camera, previewing at 1280x720: remembers the one opened; taken by another app while busy. */
    @Implements(Camera.class)
    public static class Cam extends ShadowCamera {
        /**
         * The camera last opened; the tests drive its callbacks through it.
         */
        static Camera last;
        /**
         * While set, open throws, as when another app holds the camera.
         */
        static boolean busy;

        @Implementation
        protected static Camera open() {
            if (busy) throw new RuntimeException("Fail to connect to camera service");
            last = ShadowCamera.open(0);
            Camera.Parameters p = last.getParameters();
            // The same 1280x720 size that qrFrame draws its frames in.
            p.setPreviewSize(1280, 720);
            last.setParameters(p);
            return last;
        }
    }

    /** A 1280x720 preview frame (NV21, luminance first) showing a QR code of the text in its middle, where the scan box is. */
    static byte[] qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // NV21 takes 1.5 bytes per pixel: 1280 * 720 luminance plus half that again for colour,
        // 1,382,400 bytes.
        byte[] frame = new byte[1280 * 720 * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 400; x++)
                if (m.get(x, y)) frame[(y + 160) * 1280 + x + 440] = 0;
        return frame;
    }

    @Test
    public void scannedPlateReturnsAndBadCodesRescan() throws Exception {
        SendTicketActivity send = sendTicket("merchant01", "123456");
        click(send, R.id.btn_scan);
        CaptureUI2 scan = follow(send, CaptureUI2.class);
        screenshot(scan.getWindow().getDecorView(), "scanner");
        leaveAndReturn(scan);
        // Autofocus is finished once after the return; the scanner must then ask for it again.
        shadowOf(Cam.last).invokeAutoFocusCallback(true, Cam.last);
        runFor(1000);
        assertTrue("focuses again", shadowOf(Cam.last).hasRequestedAutoFocus());
        byte[] bad = qrFrame("1");
        // The text "1" is refused with a toast, and the scanner stays open for another frame.
        assertEquals("二维码内容不正确", toastOf(() -> shadowOf(Cam.last).invokePreviewCallback(bad)));
        assertFalse(scan.isFinishing());
        runFor(1000);
        // The plate comes back to the form without its brackets.
        shadowOf(Cam.last).invokePreviewCallback(qrFrame("[粤B8A866]"));
        back(send, scan);
        assertEquals("粤B8A866", text(send, R.id.et_vehicle_sn));

        // Set before the second scan so the camera cannot be opened; the scanner then finishes
        // with a toast.
        Cam.busy = true;
        waitOutToast();
        click(send, R.id.btn_scan);
        assertTrue(follow(send, CaptureUI2.class).isFinishing());
        runFor(100);
        assertEquals("相机被其他程序占用", lastToast());
    }
}
