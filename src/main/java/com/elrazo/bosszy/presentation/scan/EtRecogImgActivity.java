/*
 * Imports a photo from a picker, shows it, and reads bank card data from it with the Etop BankCard
 * engine. onCreate starts the engine through initScanner and wires the import button to an image
 * pick. onActivityResult resolves the picked image to a file path, previews it, shows a progress
 * dialog and runs recognizeCard on a new thread. recognizeCard fills the five result views on the
 * UI thread. The two API fields are shared between that worker thread and releaseScanner, which
 * both lock on the activity so the engine is not shut down in the middle of a scan.
 */
package com.elrazo.bosszy.presentation.scan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.etop.BankCard.BankCardAPI;
import com.etop.BankCard.BankCardInfoAPI;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig;

import java.io.FileInputStream;
import java.io.IOException;

public class EtRecogImgActivity extends Activity {

    /**
     * The file path of the last picked image. onActivityResult writes it before the worker thread
     * starts, and the thread then reads it.
     */
    private String imagePath = "";
    private BankCardAPI cardApi;
    private BankCardInfoAPI cardInfoApi;

    private ImageView imageView;
    private TextView bankCardNoText;
    private TextView bankNameText;
    private TextView bankCodeText;
    private TextView cardNameText;
    private TextView cardTypeText;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_et_recog_img);

        Button importButton = (Button) findViewById(R.id.etop_btn_import_picture);
        imageView = (ImageView) findViewById(R.id.etop_imageview_show);
        bankCardNoText = (TextView) findViewById(R.id.etop_yhkh);
        bankNameText = (TextView) findViewById(R.id.etop_yhmc);
        bankCodeText = (TextView) findViewById(R.id.etop_yhdm);
        cardNameText = (TextView) findViewById(R.id.etop_kmc);
        cardTypeText = (TextView) findViewById(R.id.etop_klx);

        // The engine is started once here, before any image can be picked. If it fails,
        // cardInfoApi stays null and later recognitions stop early.
        initScanner();

        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);

                /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");

                // Starting the pick only when some app can handle it avoids
                // ActivityNotFoundException on devices without a gallery.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, 0x01);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0x01) {
            // A cancelled pick delivers null data, so nothing changes. resultCode is not checked.
            if (data == null) {
                return;
            }

            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // Asks the media provider for the file path behind the content URI. If the provider
            // returns no cursor, the URI's own path is used as a file path.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // If the row or column is missing, imagePath becomes null and the early return
                // below skips recognition.
                imagePath = cursor.moveToFirst() && columnIndex >= 0
                        ? cursor.getString(columnIndex) : null;
                cursor.close();
            } else {
                imagePath = selectedImage.getPath();
            }
            if (imagePath == null) {
                return;
            }

            // A file that cannot be opened ends the handling before the dialog appears, so no scan
            // is started.
            try (FileInputStream in = new FileInputStream(imagePath)) {
                Bitmap bitmap = BitmapFactory
                        .decodeStream(in);
                imageView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            progressDialog = ProgressDialog.show(EtRecogImgActivity.this, "", "正在识别...");

            // The scan runs off the UI thread so the dialog stays responsive. The worker dismisses
            // the dialog itself when it finishes.
            new Thread(() -> recognizeCard()).start();
        }
    }

    private void recognizeCard() {
        // The scanner writes the card number into this 30-char buffer, which the loop fills with
        // zeros first.
        final char[] cardNo = new char[30];
        for (int i = 0; i < 30; i += 1) {
            cardNo[i] = 0x00;
        }
        // GetCardInfo fills four slots, read below as 0 bank name, 1 bank code, 2 card name and 3
        // card type.
        String[] cardInfo = new String[4];
        // Locking on the activity pairs with releaseScanner. A release waits for a running scan,
        // and a scan started after a release sees null APIs and only closes the dialog.
        synchronized (this) {
            if (cardApi == null || cardInfoApi == null) {
                runOnUiThread(() -> progressDialog.dismiss());
                return;
            }
            cardApi.ScanImage(imagePath, cardNo);

            cardInfoApi.GetCardInfo(cardNo, cardInfo);
        }
        final String StringCN = cardInfo[2];
        final String StringBN = cardInfo[0];
        final String StringBC = cardInfo[1];
        final String StringCT = cardInfo[3];

        EtRecogImgActivity.this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                progressDialog.dismiss();
                bankCardNoText.setText("银行卡号:" + String.valueOf(cardNo));
                bankNameText.setText("银行名称:" + StringBN);
                bankCodeText.setText("银行代码:" + StringBC);
                cardNameText.setText("卡名称:" + StringCN);
                cardTypeText.setText("卡类型:" + StringCT);

            }
        });
    }

    /**
     * Creates the engine only when cardApi is null. The licence file is expected in the external
     * cache directory, named after LicenseConfig.licenseId with a .lic ending.
     */
    public void initScanner() {
        if (cardApi == null) {
            cardApi = new BankCardAPI();
            String licensePath = getExternalCacheDir().getPath() + "/"
                    + LicenseConfig.licenseId + ".lic";
            TelephonyManager tm = (TelephonyManager) this
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int ret = cardApi.ScanStart("",
                    licensePath,
                    LicenseConfig.licenseId, 4, 2, tm,
                    this);
            // A non-zero return shows a toast with the code. In that case cardApi stays set but
            // cardInfoApi is never created.
            if (ret != 0) {
                Toast.makeText(this, "激活失败" + ret, Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (cardInfoApi == null) {
                    cardInfoApi = new BankCardInfoAPI();
                    cardInfoApi.InitCardInfo();

                }
            }
        }
    }

    /**
     * Shuts down both engines and clears their fields, so calling it again, as happens from
     * onBackPressed and then onDestroy, does nothing.
     */
    public void releaseScanner() {
        synchronized (this) {
            if (cardApi != null) {
                cardApi.ScanEnd();
                cardApi = null;
            }

            if (cardInfoApi != null) {
                cardInfoApi.UninitCardInfo();
                cardInfoApi = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing from an unfinished scan before the window goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        releaseScanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        releaseScanner();

        finish();
    }
}
