// Stand-in for JCameraView (com.cjt2325.cameralibrary, a camera view library; not served by any
// registry): one state of the camera screen, as BorrowPictureState and BorrowVideoState implement it.
package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;

public interface State {
    void onIdle();

    void onFocus(float x, float y, CameraInterface.FocusListener listener);

    void onZoom(float zoom, int type);

    void onError(String message);

    void onSurface(Surface surface, float zoom);

    void onRecord(boolean b, long recordTime);

    void startPreview(SurfaceHolder holder, float screenProp);

    void retake(SurfaceHolder holder, float screenProp);

    void confirm();

    void onHolderChanged(SurfaceHolder holder, float screenProp);
}
