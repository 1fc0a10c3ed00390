// Stand-in for JCameraView (com.cjt2325.cameralibrary, a camera view library; not served by any
// registry): the camera, a device this host does not have. The preview it is asked for is only
// logged; no frame or picture ever comes from it.
package com.cjt2325.cameralibrary;

import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.util.LogUtil2;

public class CameraInterface {

    private static CameraInterface instance;

    /**
     * Told when a focus request has finished.
     */
    public interface FocusListener {
    }

    public static synchronized CameraInterface getInstance() {
        if (instance == null) {
            instance = new CameraInterface();
        }
        return instance;
    }

    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        LogUtil2.log("CameraInterface", "no camera on this host: preview not started");
    }
}
