/*
 * Handles the camera state after a video has been recorded, mirroring BorrowPictureState. It
 * passes code 2 to the view instead of 1. Most callbacks do nothing. startPreview, retake and
 * confirm all return the StateMachine to its preview state.
 */
package com.cjt2325.cameralibrary.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.cjt2325.cameralibrary.CameraInterface;
import com.cjt2325.cameralibrary.util.LogUtil2;

public class BorrowVideoState implements State {

	private final String tag = "BorrowVideoState";
	private StateMachine stateMachine;

	public BorrowVideoState(StateMachine machine) {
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
		// Unlike startPreview here and retake in BorrowPictureState, this never calls
		// doStartPreview. It only resets the view with code 2 and switches to the preview state.
		stateMachine.getView().resetState(2);
		stateMachine.setState(stateMachine.getPreviewState());
	}

	@Override
	public void confirm() {
		stateMachine.getView().confirmState(2);
		stateMachine.setState(stateMachine.getPreviewState());
	}

	@Override
	public void onHolderChanged(SurfaceHolder holder, float f) {

	}

}
