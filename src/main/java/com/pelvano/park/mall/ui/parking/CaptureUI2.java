/*
 * Scans a barcode with the camera in portrait and returns its contents, without the first and last
 * character, as the "selectCarNumber" extra. Each onResume builds a fresh CameraPreview and opens
 * the camera through CameraManager, and each onPause releases it again. Every preview frame
 * reaches previewCb, which rotates the image data 90 degrees, maps the on-screen crop view into
 * preview pixels and decodes only that region with ZBarDecoder. A decoded text stops the preview
 * and goes to parseResult, which finishes with RESULT_OK when it succeeds; when it fails,
 * rePreviewDelay restarts the preview one second later. Autofocus repeats once a second through
 * autoFocusCB and doAutoFocus, gated by the shared previewing flag.
 */
package com.pelvano.park.mall.ui.parking;

import com.pelvano.park.mall.util.InactivityTimer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.dtr.zbar.build.ZBarDecoder;
import com.scan.CameraManager;
import com.scan.CameraPreview;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.park.mall.view.CutRectRelativeLayout;

import java.lang.reflect.Field;

public class CaptureUI2 extends AbsTitleUI implements View.OnClickListener {

    protected View mSearchBar;
    protected TextView mTvTitle, mTvBack, mTvRight, mTvRight2;

    /**
     * Taken from CameraManager after openDriver succeeds in doResume, and set back to null by
     * doPause.
     */
    Camera mCamera;
    private CameraPreview mPreview;
    Handler autoFocusHandler;
    private CameraManager mCameraManager;
    private InactivityTimer inactivityTimer;
    /**
     * Rebuilt by initCrop on every frame, in the coordinates of the rotated preview frame.
     */
    Rect mCropRect = null;
    /**
     * Set from parseResult; true means a result was accepted, and the preview is then not
     * restarted.
     */
    boolean barcodeScanned = false;
    /**
     * Cleared on pause and on each decode so that doAutoFocus stops requesting focus; set again
     * when the preview restarts.
     */
    boolean previewing = true;
    final String TAG = getClass().getSimpleName();

    RelativeLayout scanCropView;
    private RelativeLayout scanContainer;
    RelativeLayout scanBox;
    private FrameLayout scanPreview;
    private ImageView scanLine;
    CutRectRelativeLayout shadeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.scan_ts);
        shadeLayout = (CutRectRelativeLayout) findViewById(R.id.shadeLayout);
        scanPreview = (FrameLayout) findViewById(R.id.capture_preview);
        scanContainer = (RelativeLayout) findViewById(R.id.capture_container);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanBox = (RelativeLayout) findViewById(R.id.rl_scan_box);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        inactivityTimer = new InactivityTimer(this);
        UltraLog.d("initContentView------");
    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onLogin() {

    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        doResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        doPause();
    }

    /**
     * Runs on every resume, so the handler, CameraManager and preview view are recreated each
     * time. mCamera may still be null here and is set on the preview later through setmCamera.
     * removeAllViews stops repeated resumes from stacking preview views.
     */
    void doInit() {
        autoFocusHandler = new Handler();
        mCameraManager = new CameraManager(this);
        mPreview = new CameraPreview(this, mCamera, previewCb, autoFocusCB);
        scanPreview.removeAllViews();
        scanPreview.addView(mPreview);
    }

    private void doResume() {
        try {
            doInit();
            mCameraManager.openDriver();
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtil.getToastUtilInstance().show("相机被其他程序占用");
            doPause();
            finish();
            return;
        }

        mCamera = mCameraManager.getCamera();
        previewing = true;
        mPreview.setmCamera(mCamera);

        // The scan line slides from 10% to 90% of its parent's height and back, 2.5 s each way,
        // without end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        scanLine.startAnimation(animation);
    }

    private void doPause() {
        // Clearing the callback before release stops frames reaching previewCb on a released
        // camera; previewing=false stops pending autofocus runs until doResume sets it again.
        if (mCamera != null) {
            previewing = false;
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
        try {
            // Kept in its own try so that a failure while closing the driver does not escape from
            // onPause or from the error path in doResume.
            mCameraManager.closeDriver();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected String getYimiTitle() {
        return "扫一扫";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    /**
     * Posted one second after each autofocus finishes; it does nothing while previewing is false,
     * so no focus is requested after a decode or a pause.
     */
    Runnable doAutoFocus = new Runnable() {
        public void run() {
            if (previewing)
                mCamera.autoFocus(autoFocusCB);
        }
    };

    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            try {
                UltraLog.d(TAG, "onPreviewFrame");
                // The size comes from the camera parameters on every frame, and its width and
                // height are swapped below to describe the rotated frame.
                Camera.Size size = camera.getParameters().getPreviewSize();

                // rotate the frame by 90 degrees for portrait scanning
                byte[] rotatedData = new byte[data.length];
                // Pixel (x, y) of a frame W wide and H high moves to row x, column H-1-y of a
                // frame H wide. For example, with W=4 and H=2, source index 1 (x=1, y=0) lands at
                // 1*2+2-0-1=3. Only W*H bytes are copied, and any further bytes of rotatedData
                // stay zero.
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++)
                        rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
                }

                // The swap makes the width and height passed to decodeCrop match the rotated
                // buffer.
                int tmp = size.width;
                size.width = size.height;
                size.height = tmp;

                // The crop view's area, scaled from view pixels to preview pixels.
                initCrop();
                // The shade's cut-out is scanBox's rectangle shifted by scanCropView's left and
                // top offsets.
                shadeLayout.setCropRect(new Rect(scanBox.getLeft() + scanCropView.getLeft(),
                        scanBox.getTop() + scanCropView.getTop(), scanBox.getRight() + scanCropView.getLeft(),
                        scanBox.getBottom() + scanCropView.getTop()));
                ZBarDecoder zBarDecoder = new ZBarDecoder();
                Log.d("test", String.format("%d, %d, %d, %d, %d, %d"
                        , size.width
                        , size.height
                        , mCropRect.left
                        , mCropRect.top
                        , mCropRect.width(), mCropRect.height()));
                String result = zBarDecoder.decodeCrop(rotatedData, size.width, size.height,
                        mCropRect.left, mCropRect.top, mCropRect.width(), mCropRect.height());

                // previewing is cleared and the callback removed before parsing, so no pending
                // autofocus runs and no further frame is decoded while the result is handled.
                if (!TextUtils.isEmpty(result)) {
                    previewing = false;
                    mCamera.setPreviewCallback(null);
                    mCamera.stopPreview();
                    barcodeScanned = parseResult(result);
                    // Restarts the preview only when parseResult rejected the text.
                    rePreviewDelay();
                }
            } catch (Exception e) {
                UltraLog.e(TAG, e);
            }
        }
    };

    /**
     * Posts to the preview view with a one-second delay. The posted task resets the flag,
     * reattaches previewCb, restarts the preview and restarts the autofocus loop.
     */
    final void rePreviewDelay() {
        UltraLog.d(TAG, "rePreviewDelay");
        try {
            if (!barcodeScanned) {
                mPreview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            barcodeScanned = false;
                            mCamera.setPreviewCallback(previewCb);
                            mCamera.startPreview();
                            previewing = true;
                            mCamera.autoFocus(autoFocusCB);
                        } catch (Exception e) {
                            UltraLog.e(TAG, e);
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            UltraLog.e(TAG, e);
        }
    }

    // Mimic continuous auto-focusing
    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Reschedules regardless of success, which turns each single autofocus call into a
            // loop that repeats once a second.
            autoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    /**
     * Strips the first and last character. For example "[AB12]" becomes "AB12". A one-character
     * result makes substring(1, 0) throw, so flag turns false and the user gets a toast instead of
     * a result.
     */
    final boolean parseResult(String result) {
        boolean flag = true;

        try {
            UltraLog.d(TAG, "result===" + result.substring(1, result.length() - 1));

            Intent intent = new Intent();
            intent.putExtra("selectCarNumber", result.substring(1, result.length() - 1));
            setResult(Activity.RESULT_OK, intent);
        } catch (Exception e) {
            flag = false;
            UltraLog.e(TAG, e);
        }
        if (flag) {
            try {
                finish();
            } catch (Exception e) {
                UltraLog.e(TAG, e);
            }
        }
        if (!flag) {
            ToastUtil.getToastUtilInstance().show(CaptureUI2.this, "二维码内容不正确");
        }
        return flag;
    }

    private void initCrop() {
        // The resolution's x and y are swapped because the frame was rotated into portrait before
        // decoding.
        int cameraWidth = mCameraManager.getCameraResolution().y;
        int cameraHeight = mCameraManager.getCameraResolution().x;

        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // getLocationInWindow includes the status bar, so its height is subtracted to measure the
        // top from below it.
        int cropTop = location[1] - getStatusBarHeight();

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        // View pixels are scaled to frame pixels, multiplying before dividing to limit truncation.
        // For example, a container 1080 wide, a camera width of 720 and a crop left of 180 give x
        // = 180*720/1080 = 120.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;
        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;

        mCropRect = new Rect(x, y, width + x, height + y);
    }

    /**
     * Looks up the platform's status_bar_height dimension id by reflection and converts it to
     * pixels; any exception leaves the result at 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isExit;
        // The focus, camera and volume keys are consumed by returning true, so their default
        // handling does not run while scanning; Back and all other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isExit = super.onKeyDown(keyCode, event);
                break;
            case KeyEvent.KEYCODE_FOCUS:
                isExit = true;
                break;
            case KeyEvent.KEYCODE_CAMERA:
                isExit = true;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                isExit = true;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                isExit = true;
                break;
            default:
                isExit = super.onKeyDown(keyCode, event);
                break;
        }
        return isExit;
    }
}
