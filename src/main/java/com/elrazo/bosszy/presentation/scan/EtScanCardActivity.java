/*
 * Scans a bank card through the camera in a full-screen landscape activity and returns what the
 * recognition engine read. The engine is activated from a license file before the camera opens,
 * because the preview setup passes it the on-screen card frame, converted into preview pixel
 * coordinates, as the recognition region. Each preview frame then goes to the engine, which
 * reports which card edges are aligned so the viewfinder can mark them. On the first successful
 * frame the preview stops, the phone vibrates, and the frame is converted to ARGB, cropped to the
 * region and saved as a JPEG. The activity then finishes with the card strings, RGB data and file
 * path in its result. The camera and both engine objects are shared fields, set up in checkLicense
 * and surfaceCreated and torn down in surfaceDestroyed and onStop.
 */
package com.elrazo.bosszy.presentation.scan;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.etop.BankCard.BankCardAPI;
import com.etop.BankCard.BankCardInfoAPI;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.utils.idcard.common.LicenseConfig;
import com.elrazo.bosszy.presentation.utils.idcard.common.ScreenUtils;
import com.elrazo.bosszy.presentation.widget.BankViewfinderView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Gets preview frames through PreviewCallback and opens or releases the camera through the
 * SurfaceHolder callbacks, so camera lifetime follows the preview surface.
 */
public class EtScanCardActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Subdirectory of the app's internal files directory, created in onCreate and again in
     * saveBitmap, that holds the cropped card image.
     */
    private static final String SAVE_DIR = "zhanye";

    /**
     * Opened in surfaceCreated and set back to null by releaseCamera; the flash button and later
     * teardown rely on null meaning no camera is held.
     */
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private ImageButton backButton, flashButton;
    private RelativeLayout rootLayout;
    /**
     * Created by checkLicense and set to null after ScanEnd, so the next surfaceCreated activates
     * the engine again.
     */
    private BankCardAPI bankCardApi = null;
    /**
     * Only created after activation returns 0; onPreviewFrame uses it to fill the card info
     * strings.
     */
    private BankCardInfoAPI cardInfoApi = null;

    private boolean licenseValid = false; // 授权信息
    /**
     * Full ARGB copy of the recognised frame, recycled in onStop.
     */
    private Bitmap previewBitmap;
    private BankViewfinderView viewfinderView;
    private int screenWidth, screenHeight;
    /**
     * Set by configurePreview from the chosen camera size, or 1280x720 when no size qualifies.
     */
    private int previewWidth = 0, previewHeight = 0;
    private Vibrator vibrator;                // 设置扫描到的震动效果

    /**
     * Lets the region be computed and the viewfinder be added only once, even if the surface is
     * created again.
     */
    private boolean regionSet = false;        // 识别区域是否已经设置
    /**
     * Left, top, right, bottom of the card region in preview pixel coordinates, used both for
     * SetRegion and for cropping the saved image.
     */
    private int[] regionBounds = {0, 0, 0, 0};    // 预览的银行卡部分
    /**
     * Frames can still arrive after a successful read, so this flag lets only the first one build
     * a result and finish the activity.
     */
    Boolean scanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The folder is created up front; saveBitmap checks for it again before writing.
        File file = new File(getFilesDir(), SAVE_DIR);
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The first pass may still report portrait because the landscape request has not yet taken
        // effect; surfaceCreated calls checkLicense anyway, so activation is not skipped.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!licenseValid)
                checkLicense();
        }

        // Window features must be requested before setContentView, so these calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.etop_activity_scan_card);
        initViews();
    }

    private void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.etop_sv);
        rootLayout = (RelativeLayout) findViewById(R.id.etop_rl_main);
        backButton = (ImageButton) findViewById(R.id.etop_ib_back);
        flashButton = (ImageButton) findViewById(R.id.etop_ib_flash);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Buttons are sized from the screen width, e.g. 1920 px wide gives 128 px; the back button
        // is square.
        int btnWidth = (int) (screenWidth * 0.066796875);
        int btnHeight = btnWidth * 1;

        LayoutParams backParams = new LayoutParams(btnWidth, btnHeight);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Both buttons sit half a button in from the left edge, 15% of the screen height from the
        // bottom and top.
        backParams.leftMargin = btnHeight / 2;
        backParams.bottomMargin = (int) (screenHeight * 0.15);
        backButton.setLayoutParams(backParams);

        btnWidth = (int) (screenWidth * 0.066796875);
        // The flash button keeps a 106:69 width-to-height ratio, e.g. 128 wide gives 83 high.
        btnHeight = btnWidth * 69 / 106;
        LayoutParams flashParams = new LayoutParams(btnWidth, btnHeight);
        flashParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        flashParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        flashParams.leftMargin = backParams.leftMargin;
        flashParams.topMargin = (int) (screenHeight * 0.15);
        flashButton.setLayoutParams(flashParams);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // 返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 闪光灯开关
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a flash unit only a toast is shown and the camera is left untouched.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    String message = getResources().getString(R.string.toast_flash);
                    Toast.makeText(EtScanCardActivity.this, message, Toast.LENGTH_LONG).show();
                } else {
                    if (camera != null) {
                        Parameters mParameters = camera.getParameters();
                        // Toggles between torch and off; torch also lowers exposure compensation
                        // by one step, and turning it off restores 0.
                        if (mParameters.getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
                            mParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                            mParameters.setExposureCompensation(0);
                            flashButton.setBackgroundResource(R.mipmap.etop_flash_off);
                        } else {
                            mParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                            mParameters.setExposureCompensation(-1);
                            flashButton.setBackgroundResource(R.mipmap.etop_flash_camera);
                        }
                        // If the camera rejects the new parameters, the same toast as for a
                        // missing flash is shown.
                        try {
                            camera.setParameters(mParameters);
                        } catch (Exception e) {
                            String message = getResources().getString(R.string.toast_flash);
                            Toast.makeText(EtScanCardActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                        // The preview is restarted after the parameter change so frames keep
                        // arriving at onPreviewFrame.
                        camera.startPreview();
                    }
                }
            }
        });
    }

    /**
     * Left empty because the preview is configured once, in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Activation has to come first, since configurePreview calls SetRegion on bankCardApi.
        checkLicense();

        // 打开相机
        if (camera == null) {
            try {
                // Any failure while opening or configuring releases a partly opened camera, shows
                // a toast and returns without starting the preview.
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }

                String message = getResources().getString(R.string.toast_camera);
                Toast.makeText(EtScanCardActivity.this, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        configurePreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Ends the engine session, frees the card info data and releases the camera; every field
        // is nulled, so a later onStop doing the same work is harmless. Exceptions are ignored.
        try {
            if (bankCardApi != null) {
                bankCardApi.ScanEnd();
                bankCardApi = null;
            }

            if (cardInfoApi != null) {
                cardInfoApi.UninitCardInfo();
                cardInfoApi = null;
            }

            releaseCamera();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors surfaceDestroyed and also recycles the captured bitmap; checking each field for
        // null keeps a second teardown from repeating any step.
        releaseCamera();

        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }

        if (bankCardApi != null) {
            bankCardApi.ScanEnd();
            bankCardApi = null;
        }

        if (cardInfoApi != null) {
            cardInfoApi.UninitCardInfo();
            cardInfoApi = null;
        }
    }

    /**
     * 自动激活
     */
    public void checkLicense() {
        // Does nothing while an engine object exists; after a failed activation the object stays
        // set, so the next attempt only comes once teardown clears it.
        if (bankCardApi == null) {
            bankCardApi = new BankCardAPI();

            int nRet;

            // The license file is looked up in the external cache directory under the license id
            // plus ".lic".
            String strAppPath = this.getExternalCacheDir().getPath();
            String strLicensePath = strAppPath + "/" + LicenseConfig.licenseId + ".lic";

            TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            // A return of 0 means the engine activated; any other value is shown in a toast and
            // leaves licenseValid false.
            nRet = bankCardApi.ScanStart("", strLicensePath, LicenseConfig.licenseId, 4, 2, telephonyManager, this);

            if (nRet != 0) {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "激活失败:nRet = " + nRet, Toast.LENGTH_SHORT);
                toast.show();
                licenseValid = false;
            } else {
                licenseValid = true;

                if (cardInfoApi == null) {
                    cardInfoApi = new BankCardInfoAPI();
                    cardInfoApi.InitCardInfo();
                }

                // The expiry date is read as year-month-day separated by hyphens.
                String endTime = bankCardApi.GetEndTime();
                String info_list[] = endTime.split("-");
                int EndYear  = Integer.parseInt(info_list[0]);
                int EndMonth = Integer.parseInt(info_list[1]);
                int EndDay   = Integer.parseInt(info_list[2]);

                Time time = new Time();
                time.setToNow();
                int year = time.year;	  //当前年份
                // Time.month counts from 0, so 1 is added to match the 1-based expiry month.
                int month = time.month + 1; //当前月份
                int day = time.monthDay;	  //哪一天
                // Expiry in the current month: e.g. expiry on the 20th, today the 15th gives 20 -
                // 15 + 1 = 6 days, and a warning shows for 0 to 7.
                if(EndYear==year && EndMonth==month){
                    int remainDay = EndDay - day + 1;
                    if(remainDay <= 7 && remainDay >= 0){
                        Toast.makeText(EtScanCardActivity.this, "授权将于" + remainDay + "天后到期", Toast.LENGTH_SHORT).show();
                    }
                }else if(EndYear == year && (EndMonth - month) == 1 && EndDay < 7){
                    int remainDay = getDaysInMonth(year, month) + EndDay - day + 1;
                    if(remainDay <= 7 && remainDay >= 0){
                        Toast.makeText(EtScanCardActivity.this, "授权将于" + remainDay + "天后到期", Toast.LENGTH_SHORT).show();
                    }
                }else if((EndYear - year) == 1 && EndMonth == 1 && EndDay < 7){
                    int remainDay = EndDay + 32 - day;
                    if(remainDay <= 7 && remainDay >= 0){
                        Toast.makeText(EtScanCardActivity.this, "授权将于" + remainDay + "天后到期", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @TargetApi(14)
    private void configurePreview(SurfaceHolder holder) {
        Camera.Parameters parameters = camera.getParameters();
        // The size is matched against the screen's aspect ratio; null means no supported size
        // qualified.
        Camera.Size cameraSize = chooseOptimalSize(parameters.getSupportedPreviewSizes(),ScreenUtils.getScreenWidth(EtScanCardActivity.this), screenHeight);
        if (cameraSize != null) {
            previewWidth = cameraSize.width;
            previewHeight = cameraSize.height;
        } else {
            previewWidth = 1280;
            previewHeight = 720;
        }

        if (!regionSet) {

            // Standard bank card width-to-height ratio, used to size the on-screen frame.
            double d_BankCardRatio = 1.58577;

            int nL = 0, nT = 0, nR = 0, nB = 0, card_w = 0;

            // The frame spans 80% of the screen height, centred both ways; e.g. 1920x1080 gives
            // top 108, bottom 972, width 864 * 1.58577 = 1370, left 275, right 1645.
            nT = screenHeight / 10;
            nB = screenHeight - nT;
            card_w = (int) ((nB - nT) * d_BankCardRatio);
            nL = (screenWidth - card_w) / 2;
            nR = screenWidth - nL;

            // Scales screen coordinates into preview pixels; with a 1280x720 preview the 1920x1080
            // frame above becomes 183, 72, 1096, 648.
            double ratio_w = (double) screenWidth / (double) previewWidth;
            double ratio_h = (double) screenHeight / (double) previewHeight;

            nL = (int) (nL / ratio_w);
            nT = (int) (nT / ratio_h);

            nR = (int) (nR / ratio_w);
            nB = (int) (nB / ratio_h);

            regionBounds[0] = nL;
            regionBounds[1] = nT;
            regionBounds[2] = nR;
            regionBounds[3] = nB;

            bankCardApi.SetRegion(nL, nT, nR, nB);
            regionSet = true;

            // Added only on this first pass, so a recreated surface does not stack extra
            // viewfinders.
            viewfinderView = new BankViewfinderView(this, screenWidth, screenHeight);
            rootLayout.addView(viewfinderView);
        } else {
            bankCardApi.SetRegion(regionBounds[0], regionBounds[1], regionBounds[2], regionBounds[3]);
        }
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setPreviewSize(previewWidth, previewHeight);
        Log.e("预览宽度：" + previewWidth, "预览高度：" + previewHeight);

        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Continuous picture focus is used only when the camera lists it; otherwise the default
        // mode stays.
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // The callback is registered before the preview starts, so every frame reaches
        // onPreviewFrame.
        camera.setPreviewCallback(this);
        camera.setParameters(parameters);
        camera.startPreview();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the given name, replacing any existing file;
     * the path is returned whether or not the write succeeded.
     */
    public String saveBitmap(Bitmap bitmap, String s) {

        File folder = new File(getFilesDir(), SAVE_DIR);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File pic = new File(folder, s);
        String path = pic.getPath();
        if (pic.exists()) {
            pic.delete();
        }
        try {
            pic.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(pic));

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                bos.close();
            }

        } catch (IOException e) {
            Toast toast = Toast.makeText(getApplicationContext(),
                    "图片存储失败,请检查SD卡", Toast.LENGTH_SHORT);
            toast.show();
        }
        return path;
    }

    @Override
    public void onPreviewFrame(byte[] yuv_data, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();

        char[] ret;
        // Buffer the engine fills with recognised characters; it is zeroed first so trim later
        // removes unused slots.
        ret = new char[30];

        for (int i = 0; i < 30; i++)
            ret[i] = 0x00;

        // 左、上、右、下四条边是否对齐
        int[] edges = {0, 0, 0, 0};

        // Receives image data from the engine, which is passed back unchanged as the "PicR" extra.
        int[] BankCardRGBData = new int[32000];

        // A return of 0 is treated as a successful read; edges gets 1 for each side (left, top,
        // right, bottom) that lines up with the region.
        int nRet = bankCardApi.ScanStreamNV21(yuv_data, parameters.getPreviewSize().width, parameters.getPreviewSize().height,
                edges, ret, BankCardRGBData);

        if (edges[0] == 1) {
            if (viewfinderView != null) {
                viewfinderView.setLeftLine(1);
            }
        } else {
            if (viewfinderView != null) {
                viewfinderView.setLeftLine(0);
            }
        }

        if (edges[1] == 1) {
            if (viewfinderView != null) {
                viewfinderView.setTopLine(1);
            }
        } else {
            if (viewfinderView != null) {
                viewfinderView.setTopLine(0);
            }

        }

        if (edges[2] == 1) {
            if (viewfinderView != null) {
                viewfinderView.setRightLine(1);
            }

        } else {
            if (viewfinderView != null) {
                viewfinderView.setRightLine(0);
            }

        }

        if (edges[3] == 1) {
            if (viewfinderView != null) {

                viewfinderView.setBottomLine(1);
            }

        } else {
            if (viewfinderView != null) {
                viewfinderView.setBottomLine(0);
            }

        }

        if (nRet == 0 && scanning) {

            // Stopping the preview and clearing scanning before the slow conversion keeps later
            // frames from producing a second result.
            camera.stopPreview();
            scanning = false;

            vibrator = (Vibrator) getApplication().getSystemService(
                    Service.VIBRATOR_SERVICE);
            vibrator.vibrate(100);

            // The raw NV21 frame is converted here, so the saved image matches the frame that was
            // read.
            int[] rgb = nv21ToArgb(yuv_data, parameters.getPreviewSize().width,
                    parameters.getPreviewSize().height);

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inInputShareable = true;
            opts.inPurgeable = true;
            previewBitmap = Bitmap.createBitmap(rgb, parameters.getPreviewSize().width,
                    parameters.getPreviewSize().height, Config.ARGB_8888);

            System.out.println("m_ROI:" + regionBounds[0] + " " + regionBounds[1] + " " + regionBounds[2] + " " + regionBounds[3]);

            // Negative left or top values are clamped to 0 before cropping; width and height are
            // taken as absolute differences of the bounds.
            if (regionBounds[0] < 0)
                regionBounds[0] = 0;
            if (regionBounds[1] < 0)
                regionBounds[1] = 0;

            Bitmap bmCard = Bitmap.createBitmap(previewBitmap, regionBounds[0], regionBounds[1], Math.abs(regionBounds[2] - regionBounds[0]), Math.abs(regionBounds[3] - regionBounds[1]));
            String path = saveBitmap(bmCard, "bankCard.jpeg");

            String ret0[] = new String[4];
            // Fills four strings, which go into the result in order as StringBN, StringCN,
            // StringBC and StringCT.
            cardInfoApi.GetCardInfo(ret, ret0);
            String retS = String.valueOf(ret).trim();
            char[] info = retS.toCharArray();

            Intent intent = new Intent();
            intent.putExtra("PicR", BankCardRGBData);
            intent.putExtra("StringR", info);
            intent.putExtra("StringBN", ret0[0]);
            intent.putExtra("StringCN", ret0[1]);
            intent.putExtra("StringBC", ret0[2]);
            intent.putExtra("StringCT", ret0[3]);
            // The caller receives RESULT_OK with Success set to 2 and the saved image path.
            intent.putExtra("Success", 2);
            intent.putExtra("path", path);

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Converts one full-range YCbCr pixel using the JPEG (BT.601) coefficients and clamps each
     * channel to 0..255; e.g. Y=128 with zero chroma gives opaque grey 0xff808080.
     */
    private static int convertYuvPixel(int Y, int V, int U) {
        int R, G, B;

        R = Y + (int) (V * 1.402f);
        G = Y - (int) (U * 0.344f + V * 0.714f);
        B = Y + (int) (U * 1.772f);

        if (R > 255)
            R = 255;
        else if (R < 0) R = 0;

        if (G > 255)
            G = 255;
        else if (G < 0) G = 0;

        if (B > 255)
            B = 255;
        else if (B < 0) B = 0;

        return (0xff000000 | (R << 16) | (G << 8) | B);
    }

    /**
     * NV21 stores a width*height luma plane followed by interleaved V,U pairs at half resolution.
     * Each loop pass fills a 2x2 block that shares one V,U pair, so width and height must be even.
     */
    public static int[] nv21ToArgb(byte[] yuv, int width, int height) {
        final int frameSize = width * height;
        int[] rgb = new int[frameSize];
        int i = 0;
        int uvOffset = 0;
        while (i < frameSize) {
            int Y0 = yuv[i] & 0xff;
            int Y1 = yuv[i + 1] & 0xff;//在该像素点右边的Y像素点
            int Y2 = yuv[i + width] & 0xff;//在该像素点下方的Y像素点
            int Y3 = yuv[i + width + 1] & 0xff;//在该像素点右下角的Y像素点
            int uvIndex = frameSize + uvOffset;
            int V = (yuv[uvIndex] & 0xff) - 128;
            int U = (yuv[uvIndex + 1] & 0xff) - 128;
            rgb[i] = convertYuvPixel(Y0, V, U);
            rgb[i + 1] = convertYuvPixel(Y1, V, U);
            rgb[i + width] = convertYuvPixel(Y2, V, U);
            rgb[i + width + 1] = convertYuvPixel(Y3, V, U);
            // 一行结束时跳过已处理的下一行
            if (i != 0 && (i + 2) % width == 0) {
                i += width;
            }
            i += 2;
            uvOffset += 2;
        }
        return rgb;

    }

    /**
     * Month is 1-based; values outside 1..12 return 0.
     */
    int getDaysInMonth(int year, int month) {
        int iDayOfMonth = 0;

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                iDayOfMonth = 31;
                break;

            case 2:
                if (isLeapYear(year)) {
                    iDayOfMonth = 29;
                } else {
                    iDayOfMonth = 28;
                }
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                iDayOfMonth = 30;
                break;
        }

        return iDayOfMonth;
    }

    /**
     * Gregorian rule: century years are leap only when divisible by 400, other years when
     * divisible by 4.
     */
    private boolean isLeapYear(int year) {
        boolean leapYear = false;
        if (year % 100 == 0) {
            leapYear = (year % 400 == 0);
        } else {
            leapYear = (year % 4 == 0);
        }
        return leapYear;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame once the
            // camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Both ratios are reduced to at most 1, so orientation does not matter. Only sizes with height
     * from 700 to 1200 and an aspect within 0.005 of the screen's count. Among those, a candidate
     * replaces the current pick whenever the pick is larger in either dimension; e.g. a 1920x1080
     * screen with 1920x1080 and 1280x720 both listed picks 1280x720. The result is null when
     * nothing matches.
     */
    private Camera.Size chooseOptimalSize(List<Camera.Size> choices, int winWidth, int winHeight){
        double ratio = (double) winHeight / (double) winWidth;
        if(ratio > 1.0d)
            ratio = (double) winWidth / (double) winHeight;
        Camera.Size bestSize = null;
        for (Camera.Size size : choices) {
            double sr = (double) size.height / (double) size.width;
            if(sr > 1.0d)
                sr = (double) size.width / (double) size.height;
            if(size.height < 700 || size.height > 1200)
                continue;
            if (Math.abs(sr - ratio) < 0.005d) {
                if(bestSize == null ||(bestSize.width > size.width || bestSize.height > size.height))
                    bestSize = size;
            }
        }
        return bestSize;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Portrait is requested only when the activity is actually closing, not on an ordinary
        // pause.
        if (isFinishing()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

}
