// Stand-in for JCameraView (com.cjt2325.cameralibrary, a camera view library; not served by any
// registry): the view the states drive. type 1 is a picture, 2 a video.
package com.cjt2325.cameralibrary.view;

public interface CameraView {
    void resetState(int type);

    void confirmState(int type);
}
