// Stand-in for the ZBar native decoder: decodes the cropped luminance with ZXing core instead.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {

    /**
     * Decodes a code inside the crop of a luminance frame (width x height bytes, one per pixel).
     * A crop that reaches past the frame is cut to it. Returns the text, or null if none is found.
     */
    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        int left = Math.max(0, x), top = Math.max(0, y);
        int w = Math.min(x + cropWidth, width) - left, h = Math.min(y + cropHeight, height) - top;
        if (w <= 0 || h <= 0) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
