/*
 * Shows the front side of a scanned ID card and runs a face comparison against it. getData reads
 * the front image bytes from the intent extras and takes the OCR card object out of
 * LFIntentTransportData. When a card object is present, it opens a wait dialog and sends the card
 * result to IDCardDecryptAPI, which replies on fontHandler; that handler stores fontCard and fills
 * the name, birthday, address and ID fields. Submit needs fontCard and calls
 * FaceAuthAPI.faceMatch, whose reply mHandler turns into a match or mismatch prompt.
 */
package com.welvirex.ocr.ocr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.auth.FaceAuthAPI;
import com.welvirex.faceauth.auth.IDCardDecryptAPI;
import com.welvirex.faceauth.bean.FaceAuthResultBean;
import com.welvirex.faceauth.bean.IDCardInfo;
import com.welvirex.ocr.face.LiveDetectResultActivity;
import com.welvirex.ocr.view.HaloToast;
import com.welvirex.ocr.view.PromptToast;
import com.elrazo.bosszy.R;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.utils.LFIntentTransportData;

/**
 * 身份证正面扫描
 */
public class OCRFontResultActivity extends Activity implements View.OnClickListener{
    //正面成像区域bitmap
    public static final String KEY_FRONT_CAMERA_APERTURE_BITMAP = "key_front_camera_aperture_bitmap";
    /**
     * The same key strings are declared in OCRBackResultActivity. This class reads only the front
     * image extra and the front card key.
     */
    public static final String KEY_BACK_CAMERA_APERTURE_BITMAP = "key_back_camera_aperture_bitmap";
    public static final String KEY_CARD_FRONT_DATA = "key_card_font_data";
    public static final String KEY_CARD_BACK_DATA = "key_card_back_data";

    /**
     * Encoded front image bytes from the intent, decoded by loadImage each time the front is
     * shown.
     */
    private byte[] mIdcardFrontImage = null;


    private Bitmap m_bitmap = null;
    /**
     * OCR result taken from the transport store under KEY_CARD_FRONT_DATA; its card result is the
     * input to decryption.
     */
    private IDCard fontResult;
    /**
     * Assigned by fontHandler on the first successful reply; later successful replies do not
     * replace it.
     */
    private IDCardInfo fontCard=null;
    private IDCardInfo backCard = null;
    private Button btn_front;
    private Button btn_back;
    private Button btn_submit;

    private LinearLayout linear_back_info, linear_front_info;
    private RelativeLayout rl_back;

    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_national;
    private TextView tv_birthday;
    private TextView tv_address;
    private TextView tv_idCard;
    private TextView tv_valid;
    private TextView tv_organ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvirex_activity_ocr_check);
        initView();

        getData();
    }

    private void getData() {
        if(getIntent()!=null){
            // The launching intent must carry extras. A missing array leaves mIdcardFrontImage
            // null, and refreshData then skips the image.
            mIdcardFrontImage = getIntent().getExtras().getByteArray(KEY_FRONT_CAMERA_APERTURE_BITMAP);
            // getCardByKey removes the entry as it reads it, so the card object can be consumed
            // once.
            fontResult = (IDCard) getCardByKey(KEY_CARD_FRONT_DATA);
            // With no card object, the screen still shows the front image. The text fields stay
            // unfilled, and submit refuses with a toast.
            if(fontResult==null){
                refreshData();
                return;
            }
            //正面OCR信息解析
            HaloToast.showNewWaitDialog(OCRFontResultActivity.this,true,"数据解密中...");
            // The reply arrives on fontHandler: arg1 0 carries an IDCardInfo in obj, and any other
            // value carries a message to show.
            IDCardDecryptAPI.decryptData(fontResult.getCardResult(),fontHandler,OCRFontResultActivity.this);
        }
    }



    /**
     * Fetches the object from the shared LFIntentTransportData store and then removes it, so a
     * later read of the same key returns whatever is stored then.
     */
    private Object getCardByKey(String key) {
        Object data = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return data;
    }
    private void refreshBackData() {
        tv_valid.setText(backCard.getTimeLimit());
        tv_organ.setText(backCard.getIssuingAuthority());
    }
    /**
     * Builds the birthday by appending 年, 月 and 日 to the year, month and day; for example, 1990, 1
     * and 2 become 1990年1月2日.
     */
    private void refreshData() {
        if(mIdcardFrontImage!=null){
            loadImage(mIdcardFrontImage);
        }
        if(fontCard!=null){
            tv_name.setText(fontCard.getName());
            tv_sex.setText(fontCard.getGender());
            tv_national.setText(fontCard.getNation());
            tv_birthday.setText(fontCard.getYear() + "年" + fontCard.getMonth() + "月"
                    + fontCard.getDay() + "日");
            tv_address.setText(fontCard.getAddress());
            tv_idCard.setText(fontCard.getIdCardNo());
        }

    }

    /**
     * Panel visibility is left as the layout declares it until a tab is clicked.
     */
    private void initView(){
        btn_front=(Button)findViewById(R.id.btn_front);
        btn_back=(Button)findViewById(R.id.btn_back);
        btn_submit=(Button)findViewById(R.id.btn_submit);

        btn_front.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        linear_back_info=(LinearLayout)findViewById(R.id.linear_back_info);
        linear_front_info=(LinearLayout)findViewById(R.id.linear_front_info);

        rl_back=(RelativeLayout)findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);

        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_sex=(TextView)findViewById(R.id.tv_sex);
        tv_national=(TextView)findViewById(R.id.tv_national);
        tv_birthday=(TextView)findViewById(R.id.tv_birthday);
        tv_address=(TextView)findViewById(R.id.tv_address);
        tv_idCard=(TextView)findViewById(R.id.tv_idCard);
        tv_valid=(TextView)findViewById(R.id.tv_valid);
        tv_organ=(TextView)findViewById(R.id.tv_organ);


    }


    /**
     * Recycles the previously shown bitmap before decoding the new bytes, so a single decoded
     * image is held. If decoding returns null, the ImageView is not updated.
     */
    private void loadImage(byte[] idcardImage) {
        if (m_bitmap != null && !m_bitmap.isRecycled()) {
            m_bitmap.recycle();
        }
        m_bitmap = BitmapFactory.decodeByteArray(idcardImage, 0,
                idcardImage.length);
        if (m_bitmap != null) {
            ImageView imageView = (ImageView) findViewById(R.id.img_idcard_front);
            imageView.setImageBitmap(m_bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // Selecting a tab swaps the pressed and normal styles of both buttons and shows one info
        // panel. The front tab also reloads the front image.
        if(v.getId()==R.id.btn_front){
            if(mIdcardFrontImage!=null){
                loadImage(mIdcardFrontImage);
            }
            btn_front.setSelected(true);
            btn_back.setSelected(false);
            btn_front.setBackgroundResource(R.drawable.ocr_front_btn_bg_press);
            btn_front.setTextColor(getResources().getColor(R.color.btn_selected));
            btn_back.setBackgroundResource(R.drawable.ocr_back_btn_bg_norml);
            btn_back.setTextColor(getResources().getColor(R.color.btn_normal));
            linear_back_info.setVisibility(View.GONE);
            linear_front_info.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.btn_back){
            // The back tab changes only styles and panels; no image is loaded, so the front image
            // stays in the view.
            btn_front.setSelected(false);
            btn_back.setSelected(true);
            btn_front.setBackgroundResource(R.drawable.ocr_front_btn_bg_normal);
            btn_front.setTextColor(getResources().getColor(R.color.btn_normal));
            btn_back.setBackgroundResource(R.drawable.ocr_back_btn_bg_press);
            btn_back.setTextColor(getResources().getColor(R.color.btn_selected));
            linear_back_info.setVisibility(View.VISIBLE);
            linear_front_info.setVisibility(View.GONE);


        }else if(v.getId()==R.id.rl_back){
            finish();
        }else if(v.getId()==R.id.btn_submit){
            // The match needs the name and ID number, which a failed decryption leaves unset.
            if(fontCard==null){
                Toast.makeText(OCRFontResultActivity.this, "身份证号码或者姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            HaloToast.showNewWaitDialog(OCRFontResultActivity.this,true,"比对中...");
            faceMatching();
            // Submit stays disabled until mHandler gets a reply, which prevents overlapping
            // comparisons.
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Built with the no-argument Handler constructor on the main thread, so its callbacks run
     * there and may update views.
     */
    private android.os.Handler fontHandler=new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before arg1 is checked, so the wait dialog opened in getData
            // closes on both outcomes.
            HaloToast.dismissWaitDialog();
            if (msg.arg1 == 0) {
                if (fontCard == null) {
                    fontCard = (IDCardInfo) msg.obj;
                }
                // 解析成功
                refreshData();
            } else {
                // 出现错误
                Toast.makeText(OCRFontResultActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles the face comparison reply. arg1 0 is the reply JSON, arg1 1 is a message, and anything else
     * is a generic failure.
     */
    private android.os.Handler mHandler=new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Submit is re-enabled first, so it becomes usable again whatever the outcome, even
            // when parsing throws.
            btn_submit.setEnabled(true);
            HaloToast.dismissWaitDialog();

            try {
                if(msg.arg1==0){//比对成功
                    // msg.obj is the whole reply. Its score must be strictly above 0.7. For example, "0.7" shows the mismatch
                    // prompt and "0.71" shows the match prompt.
                    FaceAuthResultBean result = JSON.parseObject((String) msg.obj, FaceAuthResultBean.class);
                    // Only a response code of exactly "000000" leads to the score check; any other
                    // code shows the server's message.
                    if(!"000000".equals(result.getRspCod())){
                        PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_fail,result.getRspMsg());
                    }else if(Double.valueOf(result.getVerifyScore())>0.7){
                        PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_success,"对比一致 ~");
                    }else{
                        PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_fail,"人证比对不一致 ~");
                    }
                }else if(msg.arg1==1){
                    PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_fail,(String)msg.obj);

                }else{//比对失败
                    PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_fail,"比对失败 ~");
                }
            }catch (Exception e){
                // Malformed JSON, a missing or non-numeric score, or a non-String obj all throw
                // inside the try and reach this single fallback prompt.
                PromptToast.showToast(OCRFontResultActivity.this,R.mipmap.img_face_match_fail,"传入参数错误，服务器比对失败 ~");
                e.printStackTrace();
            }
        }
    };


    private void faceMatching(){
        // Sends fontCard's ID number and name with the image path EXTRA_RESULT_PATH +
        // "livenessResult.png"; onClick checks fontCard for null before calling this.
        FaceAuthAPI.faceMatch(fontCard.getIdCardNo(),fontCard.getName(), LiveDetectResultActivity.EXTRA_RESULT_PATH + "livenessResult.png",mHandler,this);
    }
}
