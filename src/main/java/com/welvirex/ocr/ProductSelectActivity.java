/*
 * Shows four buttons that launch face liveness detection, bank card scanning, or ID card front or
 * back scanning, and routes each returned result to a display activity. On creation it runs a
 * chained permission flow, camera first and then storage write, and initialises the service
 * licence once both are held. A click stores a mode in type and calls ocrAction, which starts the
 * matching screen with startActivityForResult. onActivityResult then splits the answer by request
 * code and result code. Scan outputs come back through the LFIntentTransportData store, read and
 * cleared by getReturnResult, while liveness output arrives as an Intent extra.
 */
package com.welvirex.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.service.WelviRexService;
import com.welvirex.ocr.face.LiveDetectResultActivity;
import com.welvirex.ocr.ocr.OCRBackResultActivity;
import com.welvirex.ocr.ocr.OCRFontResultActivity;
import com.welvirex.ocr.ocr.ScanBankResultActivity;
import com.elrazo.bosszy.R;
import com.linkface.bankcard.BankCardActivity;
import com.linkface.idcard.IDCardActivity;
import com.linkface.idcard.IDCardRecognizer;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.ui.LivenessActivity;
import com.linkface.liveness.util.LFReturnResult;
import com.linkface.ocr.bankcard.BankCard;
import com.linkface.ocr.bankcard.LFBankCardScan;
import com.linkface.ocr.idcard.IDCard;
import com.linkface.ocr.idcard.LFIDCardScan;
import com.linkface.utils.LFIntentTransportData;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProductSelectActivity extends FragmentActivity implements View.OnClickListener {

    private Button btn_face_ocr;
    private Button btn_bank;
    private Button btn_card;
    private Button btn_card_back;

    //组件库初始化  权限申请 相机，读写存储卡
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    /**
     * Request codes given to requestPermissions and matched again in onRequestPermissionsResult;
     * permission requests and activity requests are answered through separate callbacks, so
     * sharing the value 1 with KEY_TO_DETECT_REQUEST_CODE causes no clash.
     */
    private static final int PERMISSION_REQUEST_SD_WRITE = 1;
    /**
     * Activity request codes for the three scanner launches; onActivityResult treats any code
     * other than KEY_TO_DETECT_REQUEST_CODE as a scan, and dealScanBankCardResult picks the result
     * handler by these values.
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int LF_SCAN_BANK_FRONT_REQUEST = 101;
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 103;
    /**
     * Request code for the liveness launch, checked first in onActivityResult.
     */
    private static final int KEY_TO_DETECT_REQUEST_CODE = 1;

    private static final int SLINET_REQUEST_CODE = 66;
    /**
     * Mode set by the last click and read by ocrAction: 1 liveness, 2 bank card, 3 ID card front,
     * 5 ID card back; no button sets any other value.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvirex_activity_product_sel);
        btn_face_ocr = (Button) findViewById(R.id.btn_face_ocr);
        btn_bank = (Button) findViewById(R.id.btn_bank);
        btn_card = (Button) findViewById(R.id.btn_card);
        btn_face_ocr.setOnClickListener(this);
        btn_bank.setOnClickListener(this);
        btn_card.setOnClickListener(this);

        btn_card_back = (Button) findViewById(R.id.btn_card_back);
        btn_card_back.setOnClickListener(this);

        // Starts the permission chain at creation, so initSDK runs here at once on older
        // platforms, or after both grants arrive on newer ones.
        checkPermission();
    }

    @Override
    public void onClick(View view) {
        // Every button sets type and then calls ocrAction, so adding a mode needs a new branch
        // both here and there.
        int id = view.getId();
        if (id == R.id.btn_face_ocr) {
            type = 1;
            ocrAction();
        } else if (id == R.id.btn_bank) {
            type = 2;
            ocrAction();
        } else if (id == R.id.btn_card) {
            type = 3;
            ocrAction();
        } else if (id == R.id.btn_card_back) {
            type = 5;
            ocrAction();
        }
    }



    private void checkPermission() {
        // Below API 23 permissions are granted at install, so the camera step is skipped;
        // otherwise a missing camera grant starts a request whose answer continues in
        // onRequestPermissionsResult.
        if (!isMarshmallow()) {
            requestWriteSdPermission();
        } else if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA);
        } else {
            requestWriteSdPermission();
        }
    }

    private void requestWriteSdPermission() {
        // Second link of the chain: if write storage is already held, or the platform is older,
        // the licence is initialised at once; otherwise the answer to the request calls initSDK
        // from onRequestPermissionsResult.
        if (!isMarshmallow()) {
            initSDK();
        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_SD_WRITE);
        } else {
            initSDK();
        }
    }

    private void initSDK() {
        // Reached only after the camera and storage grants, in the order set by checkPermission
        // and onRequestPermissionsResult; a denial leaves it uncalled in this flow.
        WelviRexService.getInstance().initLic(this);
    }
    @SuppressLint("CheckResult")
    private void ocrAction() {
        // Only the liveness mode asks for permissions here, through RxPermissions, whose request
        // emits true only when all three are granted; the scan modes launch directly on the grants
        // gathered by checkPermission.
        if (type == 1) {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            startFace();
                        } else {
                            Toast.makeText(ProductSelectActivity.this, "您需要为应用打开权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (type == 2) {
            toScanBankCard();
        } else if (type == 3) {
            toScanIdCardFront();
        } else if (type == 5) {
            toScanIdCardBack();
        }
    }

    private void toScanBankCard() {
        // Each scan entry points its scanner at the same licence file under Constant.LIC_PATH
        // before launching, and the request code tells onActivityResult which handler reads the
        // result.
        LFBankCardScan.getInstance().initLicensePath(this,Constant.LIC_PATH + "WelviRexLiveness.lic", "WelviRexLiveness.lic");
        startActivityForResult(getScanBankCardIntent(), LF_SCAN_BANK_FRONT_REQUEST);

    }

    private void toScanIdCardFront() {
        LFIDCardScan.getInstance().initLicensePath(this,Constant.LIC_PATH + "WelviRexLiveness.lic", "WelviRexLiveness.lic");

        // Front and back both use getScanIdCardIntent and differ only in recognition mode, prompt
        // text and request code.
        startActivityForResult(getScanIdCardIntent(IDCardRecognizer.Mode.FRONT, "请将身份证正面放入扫描框内"), LF_SCAN_ID_CARD_FRONT_REQUEST);
    }

    private void toScanIdCardBack() {
        LFIDCardScan.getInstance().initLicensePath(this,Constant.LIC_PATH + "WelviRexLiveness.lic", "WelviRexLiveness.lic");
        startActivityForResult(getScanIdCardIntent(IDCardRecognizer.Mode.BACK, "请将身份证反面放入扫描框内"), LF_SCAN_ID_CARD_BACK_REQUEST);
    }

    private Intent getScanBankCardIntent() {
        // Builds the bank card scanner launch; it asks for both the rectified and the full image,
        // and dealScanBankCardFrontResult passes on the rectified one.
        Intent intent = new Intent(this, BankCardActivity.class);

        intent.putExtra("com.linkface.card.backDrawable", R.mipmap.icon_scan_back);
        intent.putExtra("com.linkface.card.title.right.to.vertical", R.mipmap.icon_scan_bank_switch_to_vertical);
        intent.putExtra("com.linkface.card.title.right.to.horizontal", R.mipmap.icon_scan_bank_switch_to_horizontical);

        // 设置扫描框线条颜色
        intent.putExtra("com.linkface.card.guideColor", Color.parseColor("#78FFFFFF"));
        // 设置扫描成功后是否返回扫描矫正后的图片
        intent.putExtra("com.linkface.card.rectifiedImage", true);
        // 设置扫描成功后是否返回扫描原图
        intent.putExtra("com.linkface.card.image", true);
        // 设置扫描银行卡卡号的方向
        intent.putExtra("com.linkface.card.orientation", 1);

        // 设置文字提示
        intent.putExtra("com.linkface.card.scanTips", "请将银行卡放入扫描框内");
        intent.putExtra("com.linkface.card.scan.line.status", true);

        // 设置是否自动截取银行卡图片
        intent.putExtra("com.linkface.card.scan.is.in.frame", true);
        // 设置超时时间
        intent.putExtra("com.linkface.card.scan.time.out", 30);
        // 设置是否开启自动对焦
        intent.putExtra("com.linkface.card.scan.auto.focus", true);

        return intent;
    }

    private Intent getScanIdCardIntent(IDCardRecognizer.Mode mode, String tip) {
        // Builds the ID card scanner launch with the same guide colour, timeout, orientation and
        // image options as the bank card launch, but autofocus is off here while the bank card
        // scanner turns it on.
        Intent intent = new Intent(this, IDCardActivity.class);

        intent.putExtra("com.linkface.card.backDrawable", R.mipmap.icon_scan_back);

        // 正面：IDCardRecognizer.Mode.FRONT  反面：IDCardRecognizer.Mode.BACK
        intent.putExtra("com.linkface.idcard.recognizeMode",
                mode);
        // 设置文字提示
        intent.putExtra("com.linkface.card.scanTips",
                tip);
        // 设置扫描方向
        intent.putExtra("com.linkface.card.orientation", 1);
        // 设置扫描成功后是否返回扫描矫正后的图片
        intent.putExtra("com.linkface.card.rectifiedImage", true);
        // 设置扫描成功后是否返回扫描原图
        intent.putExtra("com.linkface.card.image", true);
        // 设置扫描框颜色
        intent.putExtra("com.linkface.card.guideColor", Color.parseColor("#78FFFFFF"));
        // 设置是否自动截取身份证图片
        intent.putExtra("com.linkface.card.scan.is.in.frame", true);
        // 设置超时时间
        intent.putExtra("com.linkface.card.scan.time.out", 30);
        // 设置是否开启自动对焦
        intent.putExtra("com.linkface.card.scan.auto.focus", false);
        intent.putExtra("com.linkface.card.scan.line.status", true);
        return intent;
    }

    private void startFace() {
        // Sets the liveness licence path before the launch below, using the same file as the card
        // scanners.
        LFLivenessSDK.getInstance(this).initLicPath(Constant.LIC_PATH + "WelviRexLiveness.lic", "WelviRexLiveness.lic");

        // An exception while building or starting the launch is only printed, so the user sees no
        // message and no result comes back.
        try {
            Bundle livenessParameters = new Bundle();
            livenessParameters.putString("outType", "video");
            // A new random order of the four actions is drawn on every launch, for example "NOD
            // BLINK YAW MOUTH ", and written to the log.
            String motionSequence = getRandomSequence();
            livenessParameters.putString("com.linkface.liveness.motionSequence",
                    motionSequence);
            Log.i("==AAA==", "Sequence::" + motionSequence);
            livenessParameters.putBoolean("soundNotice", true);
            livenessParameters.putString("complexity", "normal");

            Intent intent = new Intent();
            intent.setClass(ProductSelectActivity.this, LivenessActivity.class);
            intent.putExtras(livenessParameters);
            // Asks the liveness activity to return image, video and protobuf results;
            // detectSuccess reads them back as one LFReturnResult under key_detect_result.
            intent.putExtra("key_detect_image_result", true);
            intent.putExtra("key_detect_video_result", true);
            intent.putExtra("key_detect_proto_buf_result", true);
            startActivityForResult(intent, KEY_TO_DETECT_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String getRandomSequence() {
        // Draws indices 0 to 3 and keeps only actions not yet picked until all four are in, so the
        // result is a random permutation; the number of draws varies, but the loop ends once every
        // index has come up.
        Random r = new Random();
        List<String> typeList = new ArrayList<String>();
        while (true) {
            String detectType = getActionByPosition(r.nextInt(4));

            if (typeList.contains(detectType)) {
                continue;
            } else {
                typeList.add(detectType);
                if (typeList.size() >= 4) break;
            }
        }
        return getActionSequence(typeList);
    }

    /**
     * Appends a space after each action, including the last, so [BLINK, NOD] gives "BLINK NOD "; a
     * null or empty list gives an empty string.
     */
    public static String getActionSequence(List<String> actions) {
        StringBuilder sequence = new StringBuilder();
        if (actions != null) {
            for (String action : actions) {
                sequence.append(action);
                sequence.append(" ");
            }
        }
        return sequence.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A liveness result is read by its result code in the first switch; every other request
        // is a scan, read by its result code in the second.
        if (requestCode == KEY_TO_DETECT_REQUEST_CODE && resultCode == 1001) {
            showToast("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
        } else if (requestCode == KEY_TO_DETECT_REQUEST_CODE) {
            // Cancellation arrives as 0, the value of RESULT_CANCELED, and success as RESULT_OK
            // (-1); codes 2, 4, 5 and 6 show the messages below, and any other code does nothing.
            switch (resultCode) {
                case 0: {
                    showToast("检测取消");
                    break;
                }
                // A passed check is handled by dealDetectResult.
                case Activity.RESULT_OK: {
                    dealDetectResult(data, resultCode);
                    break;
                }
                case 2: {
                    showToast("相机权限获取失败或权限被拒绝");
                    break;
                }
                case 4: {
                    showToast("未替换包名或包名错误");
                    break;
                }
                case 5: {
                    showToast("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                    break;
                }
                case 6: {
                    showToast("授权文件过期");
                    break;
                }
                default:
                    break;
            }
        }
        // Liveness results never enter this switch; for scans, 1 means success and is passed on
        // with the request code, 0 and 4 both report cancellation, and unlisted codes are ignored.
        if (requestCode != KEY_TO_DETECT_REQUEST_CODE) switch (resultCode) {
            case 0:
                showToast("扫描被取消");
                break;

            case 1: {
                dealScanBankCardResult(requestCode, data);
                break;
            }
            case 2:
                showToast("相机权限获取失败或权限被拒绝");
                break;

            case 3:
                showToast("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                break;

            case 4:
                showToast("扫描被取消");
                break;

        }
    }

    // 根据请求码判断是扫描身份证正面，身份证反面，还是银行卡正面
    private void dealScanBankCardResult(int requestCode, Intent data) {
        switch (requestCode) {
            case LF_SCAN_ID_CARD_FRONT_REQUEST:
                dealAutoScanIDCardFrontResult(data);
                break;

            case LF_SCAN_BANK_FRONT_REQUEST:
                dealScanBankCardFrontResult(data);
                break;

            case LF_SCAN_ID_CARD_BACK_REQUEST:
                dealScanIDCardBackResult(data);
                break;
        }
    }

    private void dealAutoScanIDCardFrontResult(Intent data) {
        // Reads the scan outputs from the shared store, not from data; fetching the rectified
        // image also clears it from the store, though only the full image is passed on.
        IDCard idCard = (IDCard) getReturnResult("com.linkface.card.scanResult");
        byte[] bitmapCrop = (byte[]) getReturnResult("com.linkface.card.rectifiedImage");
        byte[] bitmapFull = (byte[]) getReturnResult("com.linkface.card.image");

        getToCardResultIntent(idCard, bitmapFull);
    }

    private void getToCardResultIntent(IDCard idCard, byte[] bitmapFull) {
        // The ID card reaches the result screen through the shared store under key_card_font_data,
        // while the image bytes travel as an Intent extra.
        Intent intent = new Intent(this, OCRFontResultActivity.class);
        LFIntentTransportData.getInstance().putData("key_card_font_data", idCard);
        intent.putExtra("key_front_camera_aperture_bitmap", bitmapFull);
        startActivity(intent);
    }

    private void dealScanBankCardFrontResult(Intent data) {
        // The bank card object and the rectified image both travel as Intent extras, unlike the ID
        // card flows, which pass the card through the shared store.
        BankCard bankCard = (BankCard) getReturnResult("com.linkface.card.scanResult");
        byte[] bitmapCrop = (byte[]) getReturnResult("com.linkface.card.rectifiedImage");
        byte[] bitmapFull = (byte[]) getReturnResult("com.linkface.card.image");

        Intent intent = new Intent(this, ScanBankResultActivity.class);
        intent.putExtra("key_card_data", bankCard);
        intent.putExtra("key_crop_bank_image", bitmapCrop);
        startActivity(intent);
    }

    private void dealScanIDCardBackResult(Intent data) {
        // Follows the same pattern as the front side, with key_card_back_data and only the full
        // image.
        IDCard idCard = (IDCard) getReturnResult("com.linkface.card.scanResult");
        byte[] bitmapFull = (byte[]) getReturnResult("com.linkface.card.image");

        Intent intent = new Intent(this, OCRBackResultActivity.class);
        LFIntentTransportData.getInstance().putData("key_card_back_data", idCard);
        intent.putExtra("key_back_camera_aperture_bitmap", bitmapFull);
        startActivity(intent);
    }


    private Object getReturnResult(String key) {
        // Removes the entry right after reading it, so each stored scan output is consumed by one
        // read.
        Object result = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return result;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void dealDetectResult(Intent data, int resultCode) {
        // onActivityResult passes only RESULT_OK here, which leads to detectSuccess.
        switch (resultCode) {
            case Activity.RESULT_OK:
                detectSuccess(data);
                break;
            case Activity.RESULT_CANCELED:
                Toast.makeText(this, "检测取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    private void detectSuccess(Intent data) {
        // 获取Intent传递的检测结果
        LFReturnResult result = new LFReturnResult();
        if (data != null) {
            result = (LFReturnResult) data.getSerializableExtra("key_detect_result");
        }
        toDetectResult(result);
    }

    private void toDetectResult(LFReturnResult result) {
        // The result screen receives the liveness result under key_detect_image_result, the same
        // key that was sent to the liveness activity as a boolean flag.
        Intent intent = new Intent(ProductSelectActivity.this, LiveDetectResultActivity.class);
        intent.putExtra("key_detect_image_result", result);
        ProductSelectActivity.this.startActivity(intent);
    }

    private static boolean isMarshmallow() {
        // True from Android 6.0 (API 23), where dangerous permissions must be requested at run
        // time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asked for a single permission, so only grantResults[0] is checked, and an
        // empty array, as after an interrupted request, counts as a denial. A camera grant moves
        // on to the storage request, and a storage grant runs initSDK.
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestWriteSdPermission();
            } else {
                Toast.makeText(this, "Camera 权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == PERMISSION_REQUEST_SD_WRITE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initSDK();
            } else {
                Toast.makeText(this, "SD卡权限 权限被拒绝, 不能启动活体检测.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String getActionByPosition(int position) {
        // Maps 0 to 3 to the four liveness action names; any other position yields an empty
        // string, which getRandomSequence never hits because it passes r.nextInt(4).
        String detectActionStr = "";
        switch (position) {
            case 0:
                detectActionStr = "BLINK";
                break;
            case 1:
                detectActionStr = "MOUTH";
                break;
            case 2:
                detectActionStr = "NOD";
                break;
            case 3:
                detectActionStr = "YAW";
                break;
            default:
                break;
        }
        return detectActionStr;
    }


}
