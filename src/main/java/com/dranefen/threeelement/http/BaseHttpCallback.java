/*
 * Abstract base for HTTP result listeners in which every hook has a default body, so subclasses
 * override only the outcomes they handle. The failure, error-code and bitmap hooks log through
 * LogUtil by default, while the success and progress hooks do nothing.
 */
package com.dranefen.threeelement.http;

import android.graphics.Bitmap;

import com.dranefen.threeelement.util.LogUtil;

public abstract class BaseHttpCallback {

    private static final String TAG = BaseHttpCallback.class.getSimpleName();

    /**
     * 成功回调
     */
    public void onSuccess(ResultDesc result, int requestCode){

    }

    /**
     * 返回错误码
     */
    public void onFailure(int errorCode, String errorMsg, int requestCode){
        LogUtil.e(TAG, "onFailure("+requestCode+")"+errorMsg);
    }

    /**
     * 返回错误码
     */
    public void onErrorCodeCallBack(int errorCode, String errorMsg, int requestCode){
        LogUtil.e(TAG, "onErrorCodeCallBack("+requestCode+")"+errorMsg);
    }

    /**
     * 进度条
     */
    public void onProgress(long totalSize, long currentSize) {

    }

    public void onBitmapSuccess(int requestCode,Bitmap bitmap) {
        LogUtil.e(TAG, "("+requestCode+")"+"onBitmapSuccess_bitmap != null = " + (bitmap != null));
    }
}
