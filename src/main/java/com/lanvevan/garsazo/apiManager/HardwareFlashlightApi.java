/*
 * Singleton that drives the camera torch through CameraManager, and setApiUp must run first to
 * fetch the manager. setState changes the stored state only while active and only on a change,
 * then calls turnOn or turnOff. Each of those starts a thread that checks the state again under
 * the instance lock before calling setTorchMode on the first camera ID. Any exception during setup
 * or torch control clears noError, after which hasThisFeature reports false.
 */
package com.lanvevan.garsazo.apiManager;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;

public class HardwareFlashlightApi extends HardwareComponentApi {
    private static final HardwareFlashlightApi ourInstance = new HardwareFlashlightApi();
    private CameraManager camManager;
    private boolean state = false;
    /**
     * Cleared by any caught exception and never set back to true in this class, so one failure
     * disables the feature for the rest of the process.
     */
    private boolean noError = true;

    private HardwareFlashlightApi() {
        Log.d("SLS", "HardwareFlashlightApi init");
    }

    public static HardwareFlashlightApi getInstance() {
        return ourInstance;
    }

    @Override
    public void setApiUp(Context c) {
        try {
            camManager = (CameraManager) c.getSystemService(Context.CAMERA_SERVICE);
        } catch (Exception ignored) {
            noError = false;
        }
    }

    @Override
    public boolean hasThisFeature(Context c) {
        // setTorchMode needs API 23 (M), so all three must hold: that API level, the camera-flash
        // system feature, and no earlier failure.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && noError;
    }

    public void setState(boolean state) {
        synchronized (this) {
        if (isActive() && this.state != state) {
            this.state = state;
            if (this.state)
                turnOn();
            else
                turnOff();
        }
        }
    }

    @Override
    @TargetApi(23)
    public void turnOn() {
        if (state)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (HardwareFlashlightApi.this) {
                    // The state is read again inside the lock because a later setState may have
                    // flipped it before this thread ran; a request that is out of date is then
                    // dropped.
                    if (state && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        try {
                            // An empty camera ID list throws here, and the catch turns that into
                            // noError = false.
                            String cameraId = camManager.getCameraIdList()[0];
                            camManager.setTorchMode(cameraId, true);
                        } catch (Exception ignored) {
                            noError = false;
                        }
                    }
                    }
                }
            }).start();
    }

    @Override
    @TargetApi(23)
    public void turnOff() {
        if (!state)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (HardwareFlashlightApi.this) {
                    if (!state && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        try {
                            if (camManager.getCameraIdList().length != 0) {
                                String cameraId = camManager.getCameraIdList()[0];
                                camManager.setTorchMode(cameraId, false);
                            }
                        } catch (Exception ignored) {
                            noError = false;
                        }
                    }
                    }
                }
            }).start();
    }
}
