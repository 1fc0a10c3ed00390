// Stand-in for JCameraView (com.cjt2325.cameralibrary, a camera view library; not served by any
// registry): holds the camera screen's current state, its preview state and its view.
package com.cjt2325.cameralibrary.state;

import com.cjt2325.cameralibrary.view.CameraView;

public class StateMachine {

    private final CameraView view;
    private final State previewState;
    private State state;

    public StateMachine(CameraView view, State previewState) {
        this.view = view;
        this.previewState = previewState;
        this.state = previewState;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getPreviewState() {
        return previewState;
    }

    public CameraView getView() {
        return view;
    }
}
