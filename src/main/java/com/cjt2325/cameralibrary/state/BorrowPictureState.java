/*
 * Handles the camera state after a picture has been taken. Most events are ignored or only logged.
 * startPreview, retake and confirm each either restart the camera preview, notify the view with
 * code 1, or do both. Each of them then switches the shared StateMachine back to its preview
 * state.
 */
package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;
import com.cjt2325.cameralibrary.util.LogUtil2;

public class BorrowPictureState implements State {
	private final String tag = "BorrowPictureState";
	private StateMachine stateMachine;

	public BorrowPictureState(StateMachine machine) {
		this.stateMachine = machine;
	}

	@Override
	public void onIdle() {

	}

	@Override
	public void onFocus(float x, float y, CameraInterface.FocusListener listener) {

	}

	@Override
	public void onZoom(float zoom, int type) {
		LogUtil2.log(tag, "zoom");
	}

	@Override
	public void onError(String message) {

	}

	@Override
	public void onSurface(Surface surface, float zoom) {

	}

	@Override
	public void onRecord(boolean b, long recordTime) {

	}

	@Override
	public void startPreview(SurfaceHolder holder, float f) {
		CameraInterface.getInstance().doStartPreview(holder, f);
		stateMachine.setState(stateMachine.getPreviewState());
	}

	@Override
	public void retake(SurfaceHolder holder, float f) {
		// Unlike retake in BorrowVideoState, this restarts the camera preview before resetting the
		// view. That way a retaken picture starts from a live preview.
		CameraInterface.getInstance().doStartPreview(holder, f);
		stateMachine.getView().resetState(1);
		stateMachine.setState(stateMachine.getPreviewState());
	}

	@Override
	public void confirm() {
		// The code 1 passed to resetState and confirmState marks the picture case.
		// BorrowVideoState passes 2 to the same view calls.
		stateMachine.getView().confirmState(1);
		stateMachine.setState(stateMachine.getPreviewState());
	}

	@Override
	public void onHolderChanged(SurfaceHolder holder, float f) {

	}

}
