/*
 * Shows the bank card details decoded from a scan, together with the cropped card image. onCreate
 * binds the views and reads the encrypted card and the image bytes from the Intent. It then hands
 * the card result to BankDecryptAPI while a wait dialog shows. mHandler receives the reply and
 * passes arg2 to refreshData, which picks the horizontal or vertical layout.
 */
package com.welvirex.ocr.ocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvirex.faceauth.auth.BankDecryptAPI;
import com.welvirex.faceauth.bean.BankInfoBean;
import com.welvirex.ocr.view.HaloToast;
import com.elrazo.bosszy.R;
import com.linkface.ocr.bankcard.BankCard;

/**
 * 银行卡扫描结果展示Activity
 */

public class ScanBankResultActivity extends Activity {

    /**
     * Encrypted scan result read from the Intent; onCreate dereferences it to start decryption, so
     * the Intent must carry it under KEY_CARD_DATA.
     */
    private BankCard mBankCard;
    /**
     * Cropped card image decoded from the Intent bytes; it stays null when no image bytes were
     * passed.
     */
    private Bitmap mCropBitmap;
    public static final String KEY_CROP_BANK_IMAGE = "key_crop_bank_image";
    public static final String KEY_CARD_DATA = "key_card_data";

    private TextView tv_cardNo, tv_bankName, tv_cardName, tv_cardType, tv_bankNo;//卡号、银行名、卡名、卡类型、银行识别号
    private RelativeLayout rl_back;//返回键
    private LinearLayout linear_heng, linear_shu;
    private ImageView img_heng, img_card;//横卡、竖卡图片

    private BankInfoBean bankInfo;

    /**
     * arg1 == 0 means obj is a BankInfoBean and arg2 is the card orientation; any other arg1 shows
     * obj's text as a toast. The dialog opened in onCreate is dismissed either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HaloToast.dismissWaitDialog();

            if (msg.arg1 == 0) {
                bankInfo = (BankInfoBean) msg.obj;
                refreshData(msg.arg2);
            } else {
                Toast.makeText(ScanBankResultActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);

        initView();

        // Must run before the decrypt call below, which reads mBankCard.
        getIntentData();

        HaloToast.showNewWaitDialog(ScanBankResultActivity.this, true, "银行卡解析中...");

        BankDecryptAPI.decryptData(mBankCard.getCardResult(), mHandler, this);
    }

    private void initView() {
        tv_cardNo = findViewById(R.id.tv_cardNo);
        tv_bankName = findViewById(R.id.tv_backName);
        tv_cardName = findViewById(R.id.tv_cardName);
        tv_cardType = findViewById(R.id.tv_cardType);
        tv_bankNo = findViewById(R.id.tv_bankNo);

        img_heng = findViewById(R.id.img_heng);

        linear_heng = findViewById(R.id.linear_heng);
        linear_shu = findViewById(R.id.linear_shu);

        img_card = findViewById(R.id.img_card);

        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回键关闭当前界面
               finish();
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mBankCard = intent.getParcelableExtra(KEY_CARD_DATA);
            byte[] data = intent.getByteArrayExtra(KEY_CROP_BANK_IMAGE);
            if (data != null) {
                mCropBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
    }


    /**
     * Fills the five text fields from bankInfo. It then puts mCropBitmap into the image view of
     * the layout chosen by bankcardType and hides the other layout.
     */
    private void refreshData(int bankcardType) {
        tv_cardNo.setText(bankInfo.getCardNumber());
        tv_bankName.setText(bankInfo.getBankName());
        tv_cardName.setText(bankInfo.getCardName());
        tv_cardType.setText(bankInfo.getCardType());

        tv_bankNo.setText(bankInfo.getBankIdentificationNumber());
        // 1 表示横卡，其余按竖卡展示
        if (bankcardType == 1) {
            img_heng.setImageBitmap(mCropBitmap);
            linear_heng.setVisibility(View.VISIBLE);
            linear_shu.setVisibility(View.GONE);
        } else {
            img_card.setImageBitmap(mCropBitmap);
            linear_heng.setVisibility(View.GONE);
            linear_shu.setVisibility(View.VISIBLE);
        }
    }

}
