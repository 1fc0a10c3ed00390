/*
 * Collects a merchant's photos one slot at a time: each row click stores a slot code in uploadType
 * and offers the camera or the gallery. The chosen image comes back in onActivityResult and is
 * shrunk by sampled decoding, JPEG quality steps and scaling. It is then written to the cache
 * directory and sent by the presenter as a multipart upload. When the presenter calls
 * showUploadResult, the server's return value is saved to preferences under a key for the slot,
 * and that slot's flag is set. complete() checks those flags before moving on. uploadType and
 * imageUri link the dialog, camera, result and upload callbacks, and both are saved across
 * recreation.
 */
package com.elrazo.bosszy.presentation.screen.main.home.merchantadd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.elrazo.arch.mvp.BasePresenter;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.data.response.UploadResponse;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.utils.CommonUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UploadAttachActivity extends BaseActivity implements UploadAttachContract.UploadAttachView {
    @Inject
    UploadAttachPresenter presenter;
    /**
     * The cached JPEG last produced by handleImageResult, which is the file that gets uploaded.
     */
    private File imageFile;
    /**
     * Holds the camera's output URI, set in openCamera, or the gallery selection taken from the
     * result intent. handleImageResult reads it in both cases.
     */
    private Uri imageUri;

    /**
     * The slot code (10000–10007) set by the row handlers. It also serves as the camera's request
     * code, and showUploadResult switches on it to decide which slot a response belongs to.
     */
    private int uploadType;
    /**
     * Set when the matching upload succeeds. complete() only reads the group photo and the near
     * and far flags.
     */
    private boolean licenseUploaded;
    private boolean shopPlace1Uploaded;
    private boolean shopPlace2Uploaded;
    private boolean nearIdCardUploaded;

    private boolean groupPhotoUploaded;//业务员和法人合影

    private boolean farIdCardUploaded;
    private boolean otherUploaded;

    //结算人信息标记
    private int contriFlag;
    /**
     * Both bitmaps live only for the length of handleImageResult and are recycled there once the
     * file is written.
     */
    private Bitmap scaledBitmap;
    private Bitmap originalBitmap;

    @Bind(R.id.ll_license)
    SuperTextView textLicense;
    @Bind(R.id.ll_heying)
    SuperTextView textHeying;
    @Bind(R.id.ll_shop_pic1)
    SuperTextView textShopPic1;
    @Bind(R.id.ll_shop_pic2)
    SuperTextView textShopPic2;
    @Bind(R.id.textNear)
    SuperTextView textNear;
    @Bind(R.id.textFar)
    SuperTextView textFar;

    @Bind(R.id.ll_other)
    SuperTextView textOther;
    @Bind(R.id.ll_other2)
    SuperTextView textOther2;

    @Bind(com.jph.takephoto.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returns the presenter field that UploadAttachActivityMembersInjector fills through injectUploadAttach.
     */
    @Override
    protected BasePresenter createPresenter() {
        return providePresenter();
    }

    @OnClick(R.id.ll_license)
    public void uploadLicense()   {
        // Each handler stores its slot code before opening the dialog, so the later image and
        // upload result are filed under this slot.
        uploadType = 10000;
        showPickDialog();
    }

    @OnClick(R.id.ll_heying)
    public void uploadHeying(){
        uploadType = 10006;
        showPickDialog();
    }
    @OnClick(R.id.ll_shop_pic1)
    public void uploadShopPlace()   {
        uploadType = 10001;
        showPickDialog();
    }

    @OnClick(R.id.ll_shop_pic2)
    public void uploadShopPlace2(){
        uploadType = 10002;
        showPickDialog();
    }
    @OnClick(R.id.textNear)
    public void uploadNear()   {
        uploadType = 10004;
        showPickDialog();
    }

    @OnClick(R.id.textFar)
    public void uploadFar(){
        uploadType = 10005;
        showPickDialog();
    }

    @OnClick(R.id.ll_other)
    public void uploadOther(){
        uploadType = 10003;
        showPickDialog();
    }
    @OnClick(R.id.ll_other2)
    public void uploadOther2(){
        uploadType =10007;
        showPickDialog();
    }

    @OnClick(R.id.btn_complete)
    public void complete(){
        // The group photo is always required. The near and far photos are required only when
        // contriFlag is 2, and both branches then go to the same route.
        if (!groupPhotoUploaded){
            showError("请先上传业务员与法人/店员店内合影");
            return;
        }
        if (contriFlag==2){
            if (!nearIdCardUploaded) {
                showError("请先上传近景照片");
                return;
            }
            if (!farIdCardUploaded) {
                showError("请先上传远景照片");
                return;
            }
            navigateTo("/addterminal/activity");
        }else{
            navigateTo("/addterminal/activity");
        }


    }

    @Override
    protected void injectDependencies() {
        // Fills the Inject fields, including presenter, which createPresenter returns through
        // providePresenter.
        getActivityComponent().injectUploadAttach(this);
    }

    private void onBackClick(View v){
        finish();
    }


    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // Reads the same preferences store that showUploadResult writes to. A value of 2 shows the
        // near and far rows and makes them required in complete(). Any other value, including a
        // missing one, hides them.
        contriFlag = preferences.getInt("merchant_add_contriflag");
        if (contriFlag == 2){
            textNear.setVisibility(View.VISIBLE);
            textFar.setVisibility(View.VISIBLE);
        }else{
            textNear.setVisibility(View.GONE);
            textFar.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_attach;
    }

    protected UploadAttachContract.UploadAttachPresenterContract providePresenter(){
        return presenter;
    }


    public void showPickDialog() {

        // The item order matters: onPickOptionSelected treats index 0 as the camera and index 1 as
        // the gallery.
        String[] items = {"拍照","从相册选择"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_list_item_takepic, items);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Passing -1 as the checked item means no row starts selected, so the first tap always
        // fires the listener.
        dialogBuilder.setSingleChoiceItems(adapter, -1, (dialog, which) -> onPickOptionSelected(dialog, which));

        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    private void onPickOptionSelected(DialogInterface dialog,int which){
        // The dialog is dismissed first, so it is gone before the camera, the permission prompt or
        // the gallery opens.
        dialog.dismiss();
        switch (which) {
            case 0:// take
                requestCameraPermission();//获取权限
                break;
            case 1:// album
                openAlbum();
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 3021 is kept apart from the slot codes so that handleImageResult can tell a
        // gallery result from a camera result.
        startActivityForResult(intent, 3021);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored silently. An IOException while reading or saving
        // shows one message, and any other exception shows another.
        if (resultCode == RESULT_OK) {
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
        // The activity may be destroyed while the camera or gallery is in front. Saving the slot
        // code and the pending URI lets the result be handled after it is recreated.
        outState.putInt("upload_type", uploadType);
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uploadType = savedInstanceState.getInt("upload_type");
        imageUri = savedInstanceState.getParcelable("image_uri");
    }

    /**
     * 上传图片至服务器
     *
     * @param file 文件
     */
    private void uploadFile(File file) {

        // Wraps the single file as a multipart part named "file", adds a "filename" text part
        // holding a fresh serial number, and hands both to the presenter. The reply arrives in
        // showUploadResult, which reads uploadType at that moment, so uploadType must still hold
        // this slot's code.
        showDefaultProgress();
        List<File> files = new ArrayList<>();
        files.add(file);

        // 封装文件名称（参数）
        HashMap params = new HashMap<>();
        // 生成文件名称
        params.put("filename", CommonUtils.createTextBody(CommonUtils.generateSerialNumber()));
        List<MultipartBody.Part> imageParts = CommonUtils.createImageParts(files, "file");

        showDefaultProgress();
        presenter.uploadAttachment(params, imageParts);
    }

    /**
     * 处理图片结果
     *
     * @param requestCode 请求码
     * @param data        数据
     */
    private void handleImageResult(int requestCode, Intent data) throws IOException {
        // Only gallery results carry the image in the intent. For camera results (request code
        // equal to uploadType), imageUri already points at the file the camera wrote.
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
        // 压缩图片大小
        originalBitmap = decodeSampledBitmap(this, imageUri);
        // 按比例缩放
        scaledBitmap = scaleBitmap(originalBitmap, 800, 480);
        // 转换成文件 存储在app Cache里面
        this.imageFile = saveBitmapToCache(scaledBitmap);

        // The pixel data is in the file by now, so both bitmaps are released at once instead of
        // waiting for garbage collection.
        originalBitmap.recycle();
        scaledBitmap.recycle();

        // saveBitmapToCache returns null when writing fails. In that case the user is asked to
        // pick again and nothing is uploaded.
        if (this.imageFile == null) {
            showError("获取图片失败,请重新选择图片!");
        } else {
            uploadFile(this.imageFile);
        }
    }

    /**
     * 请求相机权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // CheckResult is suppressed because the subscription's Disposable is not kept. The grant
        // callback then decides between opening the camera and showing an error.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> onCameraPermissionResult(granted));
    }

    /**
     * 请求相机权限回调
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            openCamera();
        } else {
            showError("您已经禁用相机权限");
        }
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // The camera writes into an "LQ" folder under external storage, under a name that includes
        // the current time in milliseconds. Without mounted storage the camera is not started.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            String imageCacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LQ/";
            File tempFile = new File(imageCacheDir);
            String tempImgFileName = "image_" + System.currentTimeMillis() + ".jpg";
            if (!tempFile.exists()) {
                tempFile.mkdir();
            }
            // 7.0 之后
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 内容提供者 用来共享内容使用（后续还要配置xml文件，用来关联关系用的）
                imageUri = FileProvider.getUriForFile(
                        this,
                        "com.elrazo.bosszy.fileprovider",
                        new File(tempFile, tempImgFileName));
            } else {
                imageUri = Uri.fromFile(new File(tempFile, tempImgFileName));
            }
            // With EXTRA_OUTPUT the camera writes the full image to imageUri, and the result
            // intent may carry no data. That is why the camera path relies on the stored URI.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, uploadType);
        } else {
            showError("找不到存储");
        }
    }

    /**
     * 对bitmap 进行压缩
     *
     * @param context 上下文
     * @param uri     路径
     */
    public Bitmap decodeSampledBitmap(Context context, Uri uri)
            throws IOException {
        // 获取 输入流
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. The stream is then consumed, so it is closed
        // and reopened for the real decode below.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // BitmapFactory reports -1 when the data cannot be decoded, and null is returned in that
        // case.
        if ((originalWidth == -1) || (originalHeight == -1)) {
            return null;
        }
        int inSampleSize = 1;
        // 图片长宽 比 480 *800 大 比例缩放
        if ((originalWidth > originalHeight)
                && (originalWidth > 480)) {
            // Example: a 4000×3000 landscape image gives 4000/480 = 8.33, truncated to 8. A
            // 3000×4000 portrait image uses the other branch and gives 4000/800 = 5. A square
            // image matches neither branch and keeps 1. The decoder may round the sample size down
            // to a power of two.
            inSampleSize = (int) ((float) originalWidth / (float) 480);
        } else if ((originalWidth < originalHeight)
                && (originalHeight > 800)) {
            inSampleSize = (int) ((float) originalHeight / (float) 800);
        }
        if (inSampleSize <= 0) {// 不能小于 1，否则会 返回 为null
            inSampleSize = 1;
        }
        //创建新的 option

        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;//设置压缩大小
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return compressBitmap(bitmap); // 压缩好比例大小后再进行质量压缩
    }

    /**
     * 压缩图片大小
     *
     * @param image 原图
     */
    public Bitmap compressBitmap(Bitmap image) {
        // 循环判断如果压缩后图片是否大于 500kb,
        // 大于继续压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Example: if quality 100 gives 1200 KB, the first loop pass repeats quality 100, then
        // tries 90, 80 and so on until the size is at most 500 KB or quality drops below 0.
        // Dividing by 1024 truncates, so up to 500 KB plus 1023 bytes still passes.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        while (baos.toByteArray().length / 1024 > 500 && options >= 0) {
            baos.reset();// 清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // 每次都减少10
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());// 把压缩后 的数据baos存放到ByteArrayInputStream中
        // The JPEG bytes are decoded back into a new Bitmap, so the quality loss carries into
        // every later step.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream 数据生成图片
        return bitmap;
    }

    /**
     * 存到 app 的cache文件夹里
     *
     * @param bitmap 图片
     */
    private File saveBitmapToCache(Bitmap bitmap) {

        File dir = getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();//创建目录
        } else if (dir.isDirectory()) {//记住这个dir只会获取app本地的cache文件夹，不用担心拿到其他文件夹
            //这里做一下 文件保存期限控制（超过一天的删除，省的存储空间不够用）
            File[] files = dir.listFiles();
            // Any file in the cache directory last modified more than 24 hours ago (86,400,000 ms)
            // is deleted before the new file is written.
            long currentTime = System.currentTimeMillis();
            if (files != null) {
                for (File file : files) {
                    if (currentTime - file.lastModified() > (long) 1000 * 60 * 60 * 24) {
                        file.delete();
                    }
                }
            }
        }
        File photo = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The name has one-second resolution, so two saves within the same second share a name
            // and the second overwrites the first.
            String fileName = new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + ".jpg";
            photo = new File(dir, fileName);
            fileOutputStream = new FileOutputStream(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();//压缩bitmap到baos中
            // The image is encoded again at quality 100. The size limit was already applied in
            // compressBitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //其中quality是jpeg质量参数0~100
            fileOutputStream.write(baos.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, and handleImageResult then asks the user to pick again.
            // The finally block closes the stream in every case, and a second close is harmless.
            photo = null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return photo;
    }


    /**
     * 等比例(按原图缩放图片)
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // Scaling happens only when both sides exceed the target; otherwise the same bitmap object
        // is returned. The smaller ratio keeps the aspect ratio. For example, 1600×1200 gives 0.5
        // and 0.4, so 0.4 yields 640×480. A 1200×1600 portrait gives 0.667 and 0.3, so 0.3 yields
        // 360×480.
        if ((width > newWidth) && (height > newHeight)) {//仅缩小一维的情况，暂时没写
            if (scaleWidth > scaleHeight) {//按比例较小的缩放
                scaleWidth = scaleHeight;
            } else {
                scaleHeight = scaleWidth;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
            return newBM;
        }
        return origin;
    }

    /**
     * 显示上传结果
     *
     * @param uploadResponses 上传返回
     */
    @Override
    public void showUploadResult(UploadResponse uploadResponses) {
        // Maps the current slot code to its flag, its row and a preferences key under the
        // merchant_add_ prefix, and stores the server's getReturnValue() there. An unknown code
        // changes nothing.
        switch (uploadType) {
            case 10000:
                licenseUploaded = true;
                showError("上传营业执照成功");
                textLicense.d("上传成功");
                preferences.putString("merchant_add_buslicensepicture", uploadResponses.getReturnValue());
                break;
            case 10001:
                shopPlace1Uploaded = true;
                showError("上传营业场所图片成功");
                textShopPic1.d("上传成功");
                preferences.putString("merchant_add_placepicture", uploadResponses.getReturnValue());
                break;
            case 10002:
                shopPlace2Uploaded = true;
                showError("上传门头照图片成功");
                textShopPic2.d("上传成功");
                preferences.putString("merchant_add_headpicture", uploadResponses.getReturnValue());
                break;
            case 10003:
                otherUploaded = true;
                showError("上传其他图片成功");
                textOther.d("上传成功");
                preferences.putString("merchant_add_otherpicture", uploadResponses.getReturnValue());
                break;
            case 10004: nearIdCardUploaded = true;
                showError("上传结算人身份证正面成功");
                textNear.d("上传成功");
                preferences.putString("merchant_add_settleidcardnumonepicture", uploadResponses.getReturnValue());
                break;
            case 10005:
                farIdCardUploaded = true;
                showError("上传结算人身份证反面成功");
                textFar.d("上传成功");
                preferences.putString("merchant_add_settleidcardnumtwopicture", uploadResponses.getReturnValue());
                break;
            case 10006:
                groupPhotoUploaded = true;
                showError("上传业务员与法人/店员店内合影成功");
                textHeying.d("上传成功");
                preferences.putString("merchant_add_groupPhotoPicture", uploadResponses.getReturnValue());
                break;
            case 10007:
                otherUploaded = true;
                showError("上传其他图片2成功");
                textOther2.d("上传成功");
                preferences.putString("merchant_add_other2picture", uploadResponses.getReturnValue());
                break;
            default:

                break;
        }

    }
}
