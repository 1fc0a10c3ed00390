/*
 * Shows the result of scanning both sides of an ID card and runs a face-versus-card comparison.
 * onCreate binds the views first. getData then takes the image bytes from the Intent and the
 * encrypted card results from LFIntentTransportData, and starts decrypting the front. The back is
 * decrypted only when its tab is first opened. Decryption and comparison report back through three
 * Handlers that use arg1 == 0 for success and otherwise carry a message string in obj. fontCard
 * and backCard hold the decrypted sides, and submission needs fontCard to be set first.
 */
package com.welvirex.ocr.ocr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvirex.faceauth.auth.FaceAuthAPI;
import com.welvirex.faceauth.auth.IDCardDecryptAPI;
import com.welvirex.faceauth.bean.FaceAuthResultBean;
import com.welvirex.faceauth.bean.IDCardInfo;
import com.welvirex.ocr.view.HaloToast;
import com.welvirex.ocr.view.PromptToast;
import com.elrazo.bosszy.R;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.utils.LFIntentTransportData;

import java.io.File;

/**
 * 身份证正反面识别结果展示及人证比对
 */

public class OCRResultActivity extends Activity implements View.OnClickListener {
    private Button btn_front, btn_back, btn_submit;
    //识别成功界面的UI控件

    private byte[] mIdcardFrontImage = null;
    /**
     * Raw image bytes for each side, taken from the Intent extras; either may be null, and
     * loadImage is skipped for a null side.
     */
    private byte[] mIdcardBackImage = null;

    /**
     * The bitmap currently shown in img_idcard_front; loadImage recycles it before replacing it,
     * so only one decoded side is held at a time.
     */
    private Bitmap m_bitmap = null;
    /**
     * Encrypted recognition results handed over through LFIntentTransportData; their getCardResult
     * bytes are what the decrypt API receives.
     */
    private IDCard fontResult, backResult;// 身份证正反面流

    /**
     * Keys the launching code must use: the two bitmap keys name Intent byte arrays, and the two
     * card keys name LFIntentTransportData entries.
     */
    public static final String KEY_BACK_CAMERA_APERTURE_BITMAP = "key_back_camera_aperture_bitmap";
    public static final String KEY_FRONT_CAMERA_APERTURE_BITMAP = "key_front_camera_aperture_bitmap";
    public static final String KEY_CARD_FRONT_DATA = "key_card_font_data";
    public static final String KEY_CARD_BACK_DATA = "key_card_back_data";

    private ImageView img_back;//返回键
    //正面信息
    private TextView tv_name, tv_sex, tv_national, tv_birthday;//姓名、性别、民族、出生年月
    private TextView tv_address, tv_idCard;//地址、身份证号
    //反面信息
    private TextView tv_valid, tv_organ;//有效期限、发证机关
    private RelativeLayout rl_back;//返回键

    private LinearLayout linear_back_info, linear_front_info;//认证结果正反面信息
    private LinearLayout linear_select;


    /**
     * Decrypted card sides; they stay null until a decrypt callback succeeds, and each is assigned
     * only while still null, so a later success does not overwrite it.
     */
    private IDCardInfo fontCard = null;
    private IDCardInfo backCard = null;

    /**
     * Receives the front-side decryption: arg1 == 0 means obj is an IDCardInfo, and any other
     * value means obj is a message string shown as a toast. The wait dialog is dismissed in both
     * cases.
     */
    private Handler fontHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HaloToast.dismissWaitDialog();
            if (msg.arg1 == 0) {
                if (fontCard == null) {
                    fontCard = (IDCardInfo) msg.obj;
                }
                refreshData();
            } else {
                Toast.makeText(OCRResultActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same contract as fontHandler, for the back side, but it fills only the validity and
     * issuing-authority fields.
     */
    private Handler backHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HaloToast.dismissWaitDialog();
            if (msg.arg1 == 0) {
                if (backCard == null) {
                    backCard = (IDCardInfo) msg.obj;
                }
                refreshBackData();
            } else {
                Toast.makeText(OCRResultActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvirex_activity_ocr_check);

        initView();

        // Must run after initView, because refreshData and the handlers write into the views it
        // looks up.
        getData();
    }

    private void getData() {
        if (getIntent() != null) {
            Bundle data = getIntent().getExtras();
            mIdcardFrontImage = data.getByteArray(KEY_FRONT_CAMERA_APERTURE_BITMAP);
            mIdcardBackImage = data.getByteArray(KEY_BACK_CAMERA_APERTURE_BITMAP);
            fontResult = (IDCard) getCardByKey(KEY_CARD_FRONT_DATA);
            backResult = (IDCard) getCardByKey(KEY_CARD_BACK_DATA);
            // Without a front result nothing is decrypted; refreshData then shows only the front
            // image, since fontCard is still null.
            if (fontResult == null) {
                refreshData();
                return;
            }

            // The dialog opened here is closed by fontHandler whatever the outcome.
            HaloToast.showNewWaitDialog(OCRResultActivity.this, true, "数据解密中...");
            Log.i("==AAA==", "身份正面流长度:" + fontResult.getCardResult().length);
            //解密正面
            IDCardDecryptAPI.decryptData(fontResult.getCardResult(), fontHandler, OCRResultActivity.this);
        }
    }

    /**
     * Reads the object stored for key from the shared LFIntentTransportData instance and then
     * calls removeData for that key, so the entry is consumed by this one read.
     */
    private Object getCardByKey(String key) {
        Object data = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return data;
    }

    /**
     * Called only from backHandler after a successful decryption, when backCard has been set.
     */
    private void refreshBackData() {
        tv_valid.setText(backCard.getTimeLimit());
        tv_organ.setText(backCard.getIssuingAuthority());
    }

    /**
     * Called from getData when there is no front result and from fontHandler after decryption; the
     * text fields are filled only once fontCard exists.
     */
    private void refreshData() {

        if (mIdcardFrontImage != null) {
            loadImage(mIdcardFrontImage);
        }

        //正面信息
        if (fontCard != null) {
            tv_name.setText(fontCard.getName());
            tv_sex.setText(fontCard.getGender());
            tv_national.setText(fontCard.getNation());
            // The birthday is assembled from three parts; for example, year 1990, month 1 and day
            // 5 give 1990年1月5日.
            tv_birthday.setText(fontCard.getYear() + "年" + fontCard.getMonth() + "月" + fontCard.getDay() + "日");
            tv_address.setText(fontCard.getAddress());
            tv_idCard.setText(fontCard.getIdCardNo());
        }
    }


    /**
     * 控件初始化及绑定
     */
    private void initView() {
        btn_front = (Button) findViewById(R.id.btn_front);
        btn_back = (Button) findViewById(R.id.btn_back);

        btn_submit = (Button) findViewById(R.id.btn_submit);

        img_back = (ImageView) findViewById(R.id.img_back);
        btn_front.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        btn_submit.setOnClickListener(this);
        img_back.setOnClickListener(this);

        //正反面信息
        linear_back_info = (LinearLayout) findViewById(R.id.linear_back_info);
        linear_front_info = (LinearLayout) findViewById(R.id.linear_front_info);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        //正面信息
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_national = (TextView) findViewById(R.id.tv_national);

        tv_birthday = (TextView) findViewById(R.id.tv_birthday);


        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_idCard = (TextView) findViewById(R.id.tv_idCard);
        //反面信息
        tv_valid = (TextView) findViewById(R.id.tv_valid);
        tv_organ = (TextView) findViewById(R.id.tv_organ);


        linear_select = (LinearLayout) findViewById(R.id.linear_select);
        linear_select.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
    }


    /**
     * Recycles the previous bitmap, then decodes the given bytes into a new one; if decoding
     * yields null, the ImageView is not updated.
     */
    private void loadImage(byte[] result) {
        if (m_bitmap != null && !m_bitmap.isRecycled()) {
            m_bitmap.recycle();
        }
        m_bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
        if (m_bitmap != null) {
            ImageView imageView = (ImageView) findViewById(R.id.img_idcard_front);
            imageView.setImageBitmap(m_bitmap);
        }

    }

    @Override
    public void onClick(View v) {
        // The front and back tabs mirror each other: selection state, background, text colour and
        // the visible info panel are switched together.
        if (v.getId() == R.id.btn_front) {
            if (mIdcardFrontImage != null)
                loadImage(mIdcardFrontImage);
            btn_front.setSelected(true);
            btn_back.setSelected(false);
            btn_front.setBackgroundResource(R.drawable.ocr_front_btn_bg_press);
            btn_front.setTextColor(getResources().getColor(R.color.btn_selected));

            btn_back.setBackgroundResource(R.drawable.ocr_back_btn_bg_norml);
            btn_back.setTextColor(getResources().getColor(R.color.btn_normal));
            linear_back_info.setVisibility(View.GONE);
            linear_front_info.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_back) {
            if (mIdcardBackImage != null)
                loadImage(mIdcardBackImage);
            btn_front.setSelected(false);
            btn_back.setSelected(true);
            btn_front.setBackgroundResource(R.drawable.ocr_front_btn_bg_normal);
            btn_front.setTextColor(getResources().getColor(R.color.btn_normal));

            btn_back.setBackgroundResource(R.drawable.ocr_back_btn_bg_press);
            btn_back.setTextColor(getResources().getColor(R.color.btn_selected));

            linear_back_info.setVisibility(View.VISIBLE);
            linear_front_info.setVisibility(View.GONE);

            // This guard skips decryption once the back side has succeeded, or when there is no
            // back result to decrypt. After a failure backCard stays null, so tapping the back tab
            // again retries.
            if (backCard == null && backResult != null) {
                HaloToast.showNewWaitDialog(OCRResultActivity.this, true, "数据解密中...");

                Log.i("==AAA==", "身份反面流长度:" + backResult.getCardResult().length);
                //解密反面
                IDCardDecryptAPI.decryptData(backResult.getCardResult(), backHandler, OCRResultActivity.this);
            }

        } else if (v.getId() == R.id.rl_back) {//返回键

            finish();

            //身份证信息提交
        } else if (v.getId() == R.id.btn_submit) {
            // faceMatching reads the ID number and name from the decrypted front side. The button
            // stays disabled until mHandler gets the reply, which blocks a second request while
            // one is in flight.
            if (fontCard != null) {
                HaloToast.showNewWaitDialog(OCRResultActivity.this, true, "比对中...");
                faceMatching();//活体+身份证比对接口
                btn_submit.setEnabled(false);
            } else {
                Toast.makeText(OCRResultActivity.this, "身份证号码或者姓名不能为空", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Handles the comparison reply. The submit button is re-enabled and the dialog dismissed
     * before any branch, so every outcome, including an exception, leaves the screen usable again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            btn_submit.setEnabled(true);
            HaloToast.dismissWaitDialog();
            try {
                if (msg.arg1 == 0) {
                    String result = (String) msg.obj;
                    Log.i("对比结果result", result);
                    FaceAuthResultBean faceAuthResultBean = JSON.toJavaObject(JSONObject.parseObject(result), FaceAuthResultBean.class);
                    // Only the response code 000000 leads to reading the verify score; any other
                    // code shows the generic failure prompt.
                    if ("000000".equals(faceAuthResultBean.getRspCod())) {
                        double score = Double.valueOf(faceAuthResultBean.getVerifyScore());
                        // The threshold is strict: a score of 0.71 shows a match, while exactly
                        // 0.70 shows a mismatch.
                        if (score > 0.70) {
                            PromptToast.showToast(OCRResultActivity.this, R.mipmap.img_face_match_success, "对比一致 ~");
                        } else {
                            PromptToast.showToast(OCRResultActivity.this, R.mipmap.img_face_match_fail, "人证比对不一致 ~");
                        }
                    } else {
                        PromptToast.showToast(OCRResultActivity.this, R.mipmap.img_face_match_fail, "比对失败 ~");
                    }
                } else {
                    if ("file_not_found".equals((String) (msg.obj))) {
                        Toast.makeText(OCRResultActivity.this, "活体文件不存在！", Toast.LENGTH_SHORT).show();
                    } else {
                        PromptToast.showToast(OCRResultActivity.this, R.mipmap.img_face_match_fail, "比对失败 ~");
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply ends here, for example a body that does
                // not parse as JSON or a score that is not a number.
                PromptToast.showToast(OCRResultActivity.this, R.mipmap.img_face_match_fail, "传入参数错误，服务器比对失败 ~");
                e.printStackTrace();
            }
        }
    };

    /**
     * 调用身份证和活体比对接口
     */
    private void faceMatching() {
        // Both values come from the decrypted front side, so this must only run once fontCard is
        // non-null.
        String idCard = fontCard.getIdCardNo();
        String name = fontCard.getName();

        // The path is built from the external storage root, for example
        // /storage/emulated/0/welvirex/proto_buf_file. If the file is absent, FaceAuthAPI replies
        // with "file_not_found".
        String idcardFile = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welvirex" +
                File.separator + "proto_buf_file";
        FaceAuthAPI.faceMatch(idCard, name, idcardFile, mHandler, this);
    }
}
