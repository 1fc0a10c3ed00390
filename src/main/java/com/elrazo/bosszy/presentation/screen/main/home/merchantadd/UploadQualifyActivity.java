/*
 * Collects the photos needed to add a merchant and uploads each one as it is taken. Tapping a slot
 * stores an upload-type code in uploadType and opens a source dialog. After the camera permission
 * is granted, the camera writes to imageUri, and onActivityResult decodes and caches the image and
 * sends it through the presenter. showUploadResult reads the same uploadType to choose which
 * status label to mark and which preference key stores the returned value. submitQualify reads
 * those labels back and either navigates on or asks the presenter to submit, with the reply
 * arriving in showBaseResult. uploadType and imageUri are saved across recreation because a result
 * can arrive after the activity has been rebuilt.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.remote.StorageConfig;
import com.elrazo.bosszy.data.response.BaseResponse;
import com.elrazo.bosszy.data.response.UploadResponse;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.utils.BitmapUtils;
import com.elrazo.bosszy.presentation.utils.CommonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen side of UploadContract. The presenter calls back showUploadResult after each image
 * upload and showBaseResult after the merchant submission.
 */
public class UploadQualifyActivity extends BaseActivity implements UploadContract.UploadView {
    /**
     * Set by the activity component in injectDependencies and handed to the base class through
     * createPresenter. uploadImage and submitQualify call it directly.
     */
    public IdCardPresenter presenter;

    /**
     * Clickable photo slots. Each one maps to an upload-type code in onViewClicked.
     */
    @Bind(R.id.ll_upload_license)
    LinearLayout textUploadLicense;
    @Bind(R.id.ll_upload_address)
    LinearLayout textUploadAddress;
    @Bind(R.id.ll_upload_door)
    LinearLayout textUploadDoor;
    @Bind(R.id.ll_upload_premises1)
    LinearLayout textUploadPremises1;
    @Bind(R.id.ll_upload_premises2)
    LinearLayout textUploadPremises2;
    @Bind(R.id.ll_upload_premises3)
    LinearLayout textUploadPremises3;
    @Bind(R.id.ll_upload_pos)
    LinearLayout textUploadPos;
    @Bind(R.id.ll_upload_merchants)
    LinearLayout textUploadMerchants;
    @Bind(R.id.ll_upload_userphoto)
    LinearLayout textUploadUserphoto;
    @Bind(R.id.rl_personal_private)
    RelativeLayout rlPersonalPrivate;
    @Bind(R.id.ll_uploadpersonalno_front)
    LinearLayout textUploadpersonalnoFront;
    @Bind(R.id.ll_uploadpersonalno_back)
    LinearLayout textUploadpersonalnoBack;
    @Bind(R.id.ll_personalno_private)
    LinearLayout llPersonalnoPrivate;

    @Bind(R.id.ll_upload_other_one)
    LinearLayout textUploadOtherOne;
    @Bind(R.id.ll_upload_other_two)
    LinearLayout textUploadOtherTwo;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * Status labels. showUploadResult sets the success text, and submitQualify compares against
     * exactly that string, so the two places have to use identical text.
     */
    @Bind(R.id.text_license)
    TextView textLicense;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_door)
    TextView textDoor;
    @Bind(R.id.text_premises1)
    TextView textPremises1;
    @Bind(R.id.text_premises2)
    TextView textPremises2;
    @Bind(R.id.text_premises3)
    TextView textPremises3;
    @Bind(R.id.text_other_one)
    TextView textOtherOne;
    @Bind(R.id.text_other_two)
    TextView textOtherTwo;
    @Bind(R.id.text_pos)
    TextView textPos;
    @Bind(R.id.text_merchants)
    TextView textMerchants;
    @Bind(R.id.text_userphone)
    TextView textUserphone;
    @Bind(R.id.text_personalno_front)
    TextView textPersonalnoFront;
    @Bind(R.id.text_personalno_back)
    TextView textPersonalnoBack;

    @Bind(com.jph.takephoto.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Code of the slot whose image is being processed, for example "10" for the storefront. It is
     * set on click and read when the upload reply arrives, so a second slot tapped before the
     * first reply returns would redirect that reply.
     */
    public String uploadType;
    private File imageFile;
    private Bitmap bitmap;

    /**
     * The camera output target chosen in openCamera, or the image picked from the gallery. It is
     * saved in onSaveInstanceState because the camera result may reach a recreated activity that
     * would otherwise have no URI.
     */
    private Uri imageUri;

    /**
     * Read from preferences in initViews. Values 1, 2 and 3 choose which sections are visible and
     * which extra photos submitQualify demands.
     */
    int contriFlag;
    // 结算信息
    @Bind(R.id.layoutSettleInfo)
    LinearLayout layoutSettleInfo;
    @Bind(R.id.text_settleUpside)
    TextView textSettleUpside;
    @Bind(R.id.text_downSide)
    TextView textSettleDownSide;


    @Override
    protected MvpContract2.MvpPresenter2 createPresenter() {
        return providePresenter();
    }

    @Override
    protected void injectDependencies() {
        // Must fill presenter before it is used, since createPresenter only returns the injected
        // field.
        getActivityComponent().injectUploadQualify(this);
    }

    @Override
    protected void initViews() {
        // The navigation icon simply closes the screen without saving anything.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        contriFlag = preferences.getInt("merchant_add_contriflag");
        // Example: a value of 2 hides the legal-person section and shows the settlement-person and
        // settlement-ID sections. Any value other than 1, 2 or 3 leaves the visibility set in the
        // layout.
        switch (contriFlag) {
            case 1:
                rlPersonalPrivate.setVisibility(View.VISIBLE);
                llPersonalnoPrivate.setVisibility(View.GONE);
                layoutSettleInfo.setVisibility(View.GONE);
                break;
            case 2:
                rlPersonalPrivate.setVisibility(View.GONE);
                llPersonalnoPrivate.setVisibility(View.VISIBLE);
                layoutSettleInfo.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlPersonalPrivate.setVisibility(View.GONE);
                llPersonalnoPrivate.setVisibility(View.GONE);
                layoutSettleInfo.setVisibility(View.GONE);
                break;
        }

    }

    private void onBackClicked(View v) {
        finish();
    }

    protected UploadContract.UploadPresenter providePresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadqualify;
    }

    /**
     * Photo slots only record their code and open the dialog, and the code routes the eventual
     * reply. Example: ll_upload_door sets "10", and showUploadResult then marks textDoor and
     * stores the value under merchant_add_headpicture.
     */
    @OnClick({R.id.ll_upload_license, R.id.ll_upload_address, R.id.ll_upload_door, R.id.ll_upload_premises1,
            R.id.ll_upload_premises2, R.id.ll_upload_premises3, R.id.ll_upload_pos, R.id.ll_upload_merchants,
            R.id.ll_upload_userphoto, R.id.rl_personal_private, R.id.ll_uploadpersonalno_front,
            R.id.ll_uploadpersonalno_back, R.id.ll_personalno_private, R.id.ll_upload_other_one,
            R.id.ll_upload_other_two, R.id.btn_next, R.id.btn_next_continue, R.id.ll_settleUpside,
            R.id.ll_downSide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_upload_license:
                uploadType = "1";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_address:
                uploadType = "11";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_door:
                uploadType = "10";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_premises1:
                uploadType = "2";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_premises2:
                uploadType = "103";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_premises3:
                uploadType = "104";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_other_one:
                uploadType = "105";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_other_two:
                uploadType = "106";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_pos:
                uploadType = "12";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_merchants:
                uploadType = "13";
                showPhotoSourceDialog();
                break;
            case R.id.ll_upload_userphoto:
                uploadType = "17";
                showPhotoSourceDialog();
                break;
            case R.id.ll_uploadpersonalno_front:
                uploadType = "14";
                showPhotoSourceDialog();
                break;
            case R.id.ll_uploadpersonalno_back:
                uploadType = "15";
                showPhotoSourceDialog();
                break;
            // Both buttons run the same checks. The "finish" or "continue" argument matters only
            // on the specialMerc path.
            case R.id.btn_next:
                submitQualify("finish");
                break;
            case R.id.btn_next_continue:
                submitQualify("continue");
                break;

            // 结算人
            case R.id.ll_settleUpside:
                uploadType = "101";
                showPhotoSourceDialog();
                break;
            case R.id.ll_downSide:
                uploadType = "102";
                showPhotoSourceDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker is ignored, so uploadType and imageUri keep their values.
        if (resultCode == Activity.RESULT_OK) {
            try {
                handleImageResult(requestCode, data);
            } catch (IOException e) {
                e.printStackTrace();
                showError("处理图片出现异常，请重新选择");
            } catch (Exception e) {
                e.printStackTrace();
                showError("无法加载该图片，请重新选择");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending slot code and camera target so a result delivered after recreation
        // still finds them.
        outState.putString("upload_type", uploadType);
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored before onActivityResult runs for a recreated activity, which is why
        // handleImageResult can use imageUri for camera results.
        uploadType = savedInstanceState.getString("upload_type");
        imageUri = savedInstanceState.getParcelable("image_uri");
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // RxPermissions emits a single Boolean for the camera permission. The subscription is not
        // kept, which is why the CheckResult lint warning is suppressed.
        new RxPermissions(this).request(new String[]{Manifest.permission.CAMERA})
                .subscribe(this::onCameraPermissionResult);
    }

    private void onCameraPermissionResult(Boolean granted) throws Exception {
        // Only a granted permission opens the camera. A denial shows a message and leaves the slot
        // unchanged.
        if (granted) {
            openCamera();
        } else {
            showError("您已经禁用相机权限");
        }
    }

    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3021 marks a gallery pick. handleImageResult uses it to read the URI from
        // the returned intent.
        startActivityForResult(intent, 3021);
    }

    /**
     * 展示弹窗
     */
    public void showPhotoSourceDialog() {
        // The list holds one entry, so a tap gives index 0, which onPhotoSourceSelected maps to
        // the camera.
        String[] type = new String[1];
        type[0] = "拍照";
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_list_item_takepic, type);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // -1 means no item starts checked, so the listener fires only on a real tap.
        builder.setSingleChoiceItems(adapter, -1, this::onPhotoSourceSelected);
        builder.create().show();
    }

    private void onPhotoSourceSelected(DialogInterface dialog, int which) {
        // The dialog is dismissed first so it is not left over the camera or the permission
        // prompt.
        dialog.dismiss();
        switch (which) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                pickImageFromGallery();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a timestamped file path under an LQ folder on external storage and asks a camera app
     * to write the photo there.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LQ/";
            File file = new File(sdPath);
            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            // mkdir creates only this last folder, and its result is not checked.
            if (!file.exists()) {
                file.mkdir();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.elrazo.bosszy.fileprovider", new File(file, fileName));
            } else {
                imageUri = Uri.fromFile(new File(file, fileName));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 3023 marks a camera capture. The result intent is not relied on,
            // because the photo sits at the imageUri set above.
            startActivityForResult(intent, 3023);
        } else {
            showError("找不到存储");
        }
    }

    /**
     * For a gallery pick (3021) it replaces imageUri with the intent's data and stops with a
     * message if either is null. For any other code it uses the stored imageUri. The image is
     * decoded down-sampled, written to a cache file and uploaded.
     */
    private void handleImageResult(int requestCode, Intent data) throws FileNotFoundException, IOException {
        if (requestCode == 3021) {
            if (data == null) {
                showError("选择图片文件出错,请重新选择!");
                return;
            }
            imageUri = data.getData();
            if (imageUri == null) {
                showError("选择图片文件出错 ,请重新选择!");
                return;
            }
        }
        bitmap = BitmapUtils.decodeSampledFromUri(this, imageUri);
        imageFile = BitmapUtils.saveBitmapToCache(bitmap, this);
        // The bitmap is recycled once the cached file exists, because only the file is uploaded
        // from here on.
        bitmap.recycle();
        if (imageFile == null) {
            showError("获取图片失败,请重新选择图片!");
        } else {
            uploadImage(imageFile);
        }
    }

    /**
     * Sends a single file as a multipart part named "file", with a "filename" text part carrying a
     * freshly generated serial number. The reply arrives in showUploadResult, which reads
     * uploadType at that time.
     */
    private void uploadImage(File file) {
        List<File> images = new ArrayList<>();
        images.add(file);
        HashMap body = new HashMap<>();
        body.put("filename", CommonUtils.createTextBody(CommonUtils.generateSerialNumber()));
        List<okhttp3.MultipartBody.Part> uploadImages = CommonUtils.createImageParts(images, "file");
        showDefaultProgress();
        presenter.uploadImages(body, uploadImages);
    }

    private void submitQualify(String submitType) {
        // The required photos are checked in a fixed order: storefront, premises 1, premises 2,
        // POS placement. Only the first one missing is reported.
        if (!"上传成功".equals(textDoor.getText().toString())) {
            showError("请上传门头照照片");
            return;
        }
        if (!"上传成功".equals(textPremises1.getText().toString())) {
            showError("请上传经营场所1照片");
            return;
        }
        if (!"上传成功".equals(textPremises2.getText().toString())) {
            showError("请上传经营场所2照片");
            return;
        }
        if (!"上传成功".equals(textPos.getText().toString())) {
            showError("请上传POS机具预计摆放位置照片");
            return;
        }

        // Example: with contriFlag 2 and the four base photos done but no settlement ID front, the
        // third check fails and nothing is submitted. Value 3 adds no checks.
        switch (contriFlag) {
            case 1:
                if (!"上传成功".equals(textUserphone.getText().toString())) {
                    showError("请上传法人手持营业执照照片");
                    return;
                }
                break;
            case 2:
                if (!"上传成功".equals(textPersonalnoFront.getText().toString())) {
                    showError("请上传结算人手持营业执照正面和身份证证正面-近景照片");
                    return;
                }
                if (!"上传成功".equals(textPersonalnoBack.getText().toString())) {
                    showError("请上传结算人手持营业执照正面和身份证证正面-远景照片");
                    return;
                }
                if (!"上传成功".equals(textSettleUpside.getText().toString())) {
                    showError("请上传结算人身份证正面照片");
                    return;
                }
                if (!"上传成功".equals(textSettleDownSide.getText().toString())) {
                    showError("请上传结算人身份证反面照片");
                    return;
                }
                break;
            case 3:
                break;
        }

        // On the specialMerc path, "continue" moves on to terminal type selection and "finish"
        // submits to the server, with the reply arriving in showBaseResult. Other merchant types
        // go to the add-terminal screen whatever button was pressed.
        if ("specialMerc".equals(preferences.getString("merchantadd_type"))) {
            if ("continue".equals(submitType)) {
                navigateTo("/terminaltype/acitivity");
                return;
            }
            showDefaultProgress();
            presenter.submitMerchantInfo();
        } else {
            navigateTo("/addterminal/activity");
        }
    }

    @Override
    public void showUploadResult(UploadResponse response) {
        // Each case marks its slot's label and stores response.getReturnValue() under that slot's
        // preference key. The codes below 100 and from 101 up come only from onViewClicked.
        switch (uploadType) {
            case "1":
                textLicense.setText("上传成功");
                preferences.putString("merchant_add_buslicensepicture", response.getReturnValue());
                break;
            case "2":
                textPremises1.setText("上传成功");
                preferences.putString("merchant_add_placepicture", response.getReturnValue());
                break;
            case "10":
                textDoor.setText("上传成功");
                preferences.putString("merchant_add_headpicture", response.getReturnValue());
                break;
            case "11":
                textAddress.setText("上传成功");
                preferences.putString("merchant_add_placeandbuslicensepicture", response.getReturnValue());
                break;
            case "12":
                textPos.setText("上传成功");
                preferences.putString("merchant_add_poslocationpicture", response.getReturnValue());
                break;
            case "13":
                textMerchants.setText("上传成功");
                preferences.putString("merchant_add_agrtpicture", response.getReturnValue());
                break;
            case "14":
                textPersonalnoFront.setText("上传成功");
                preferences.putString("merchant_add_handheldnearlypicture", response.getReturnValue());
                break;
            case "15":
                textPersonalnoBack.setText("上传成功");
                preferences.putString("merchant_add_handheldvisionpicture", response.getReturnValue());
                break;
            case "17":
                textUserphone.setText("上传成功");
                preferences.putString("merchant_add_legalrpsonhandheldpicture", response.getReturnValue());
                break;

            // 结算人
            case "101":
                textSettleUpside.setText("上传成功");
                preferences.putString("merchant_add_settleidcardnumonepicture", response.getReturnValue());
                break;
            case "102":
                textSettleDownSide.setText("上传成功");
                preferences.putString("merchant_add_settleidcardnumtwopicture", response.getReturnValue());
                break;

            case "103":
                textPremises2.setText("上传成功");
                preferences.putString("merchant_add_place2picture", response.getReturnValue());
                break;
            case "104":
                textPremises3.setText("上传成功");
                preferences.putString("merchant_add_place3picture", response.getReturnValue());
                break;
            case "105":
                textOtherOne.setText("上传成功");
                preferences.putString("merchant_add_otherpicture", response.getReturnValue());
                break;
            case "106":
                textOtherTwo.setText("上传成功");
                preferences.putString("merchant_add_other2picture", response.getReturnValue());
                break;
            // Chains a second upload. uploadType changes to "8" before uploadImage so that the
            // next reply lands in case "8".
            case "3":
                // 银行卡图片上传后，接着上传 3023.jpeg
                uploadType = "8";
                uploadImage(new File(StorageConfig.externalDir + "3023.jpeg"));
                break;
            case "8":
                // Navigates only for flag 1 or 2. Any other flag leaves the user on this screen.
                int flag = preferences.getInt("merchant_add_contriflag");
                if (flag == 1) {
                    navigateTo("/addterminal/activity");
                } else if (flag == 2) {
                    navigateTo("/addterminal/activity");
                }
                break;
            // For flag 3 it navigates at once. Otherwise it starts the chain "5" to "3" to "8":
            // the bank card image first, then 3023.jpeg, then navigation.
            case "5":
                int flagType = preferences.getInt("merchant_add_contriflag");
                if (flagType == 3) {
                    navigateTo("/addterminal/activity");
                    return;
                }
                uploadType = "3";
                File file0 = new File(StorageConfig.externalDir + "bankcard.jpeg");
                File file1 = new File(StorageConfig.externalDir + "3023.jpeg");
                if (!file0.exists() || !file1.exists()) {
                    showError("请先扫描银行卡");
                }
                uploadImage(new File(StorageConfig.externalDir + "bankcard.jpeg"));
                break;
            default:
                break;
        }
    }

    @Override
    public void showBaseResult(BaseResponse response) {
        // The success notice goes through showError, which here serves as the general message
        // display.
        showError("入网成功");
        // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP reuses an existing home activity and clears the
        // screens above it, so this merchant-add flow is removed from the back stack.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/actitity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        finish();
    }
}
