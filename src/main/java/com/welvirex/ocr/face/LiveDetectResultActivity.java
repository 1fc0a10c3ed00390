package com.welvirex.ocr.face;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.utils.XLSDCardUtils;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.util.LFReturnResult;

/**
 * 活体检测结果: saves the first picture of the liveness check as EXTRA_RESULT_PATH +
 * "livenessResult.png", which the face match on the ID card screens uploads, and shows it.
 */
public class LiveDetectResultActivity extends Activity {

    /**
     * Folder of the saved picture, ending with a separator.
     */
    public static String EXTRA_RESULT_PATH = Constant.LIC_PATH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        LFReturnResult result = (LFReturnResult) getIntent().getSerializableExtra("key_detect_image_result");
        LFLivenessSDK.LFLivenessImageResult[] images = result == null ? null : result.getImageResults();
        if (images != null && images.length > 0) {
            byte[] image = images[0].image;
            XLSDCardUtils.saveFileToSDCardCustomDir(image, EXTRA_RESULT_PATH, "livenessResult.png");
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }
}
