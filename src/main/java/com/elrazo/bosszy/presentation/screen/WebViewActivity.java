/*
 * Hosts an H5 page in a JavaScript-bridged DWebView and carries out the page's native requests:
 * picking a file with the camera or gallery, a one-shot location fix, a business-license check,
 * and face verification against an ID card. Requests arrive as EventBus messages in
 * updateTradeList or through the WebView's file chooser. Results go back to the page with
 * callHandler on the handlers getH5SalesSign, getH5LicenseVerify and getH5LiveVerify, as JSON with
 * rspCode "00" for success and "99" for failure. The gallery, camera, face-record and liveness
 * screens return under request codes 128, 129, 1122 and 1133, all handled in onActivityResult.
 * Fields hold the pending chooser callbacks, the photo path and the ID data between those steps.
 */
package com.elrazo.bosszy.presentation.screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.welvirex.faceauth.Constant;
import com.welvirex.faceauth.auth.FaceAuthAPI;
import com.welvirex.faceauth.bean.FaceAuthResultBean;
import com.welvirex.ocr.view.HaloToast;
import com.welvirex.ocr.view.PromptToast;
import com.google.gson.Gson;
import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.utils.EventBusUtils;
import com.elrazo.bosszy.presentation.utils.JsBridge;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.ui.LivenessActivity;
import com.linkface.liveness.util.LFProtoBufUtil;
import com.linkface.liveness.util.LFReturnResult;
import com.luseen.logger.Logger;
import com.dranefen.living.GPermissionUtil;
import com.dranefen.living.RecordedActivity;
import com.dranefen.threeelement.ToolInter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewActivity extends BaseActivity implements RankContract.RankView{

    /**
     * Filled from the "url" intent extra by the generated ARouter injector and loaded into the
     * WebView as the last step of initViews.
     */
    String url;

    /**
     * Decides toolbar visibility in initViews; the injector keeps false when the extra is missing.
     */
    boolean showTitle = false;

    /**
     * DWebView supplies the addJavascriptObject and callHandler bridge this activity uses to
     * exchange data with the page.
     */
    @Bind(R.id.wv)
    DWebView webView;

    @Bind(R.id.progressBar1)
    ProgressBar bar;


    @Bind(com.jph.takephoto.R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.text_title)
    TextView textTitle;


    //H5 文件选择回调
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending H5 file-chooser callbacks. WebView expects each one to be answered once, with URIs
     * or with null on cancel, and the field is cleared right after so the same callback is never
     * answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;

    //拍照后更新路径
    private String uploadImagePath;


    /**
     * Injected through the activity component in injectDependencies, returned as the MVP
     * presenter, and started in initViews.
     */
    WebViewPresenter webViewPresenter;

    @Override
    protected void injectDependencies() {
        getActivityComponent().injectWebView(this);
    }

    @Override
    public void initStatusBar() {
        com.jaeger.library.StatusBarUtil.a(this,null);
    }

    /**
     * Runs once the views are bound. It registers for EventBus, points the liveness SDK at its
     * license, sets up the toolbar, the WebView settings and both clients, attaches the JsBridge
     * and only then loads url, so the clients and bridge are in place for the first page event.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initViews() {
        EventBusUtils.register(this);//注册 Eventbus
        LFLivenessSDK.getInstance(this).initLicPath(Constant.LIC_PATH + "WelviRexLiveness.lic", "WelviRexLiveness.lic");
        Logger.e("url = " + url);
        // Both branches set the same back icon and white title colour; showTitle only decides
        // whether the toolbar is visible.
        if (showTitle) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.drawable.ic_back_selector);
            textTitle.setTextColor(getResources().getColor(R.color.white));
        } else {
            toolbar.setVisibility(View.GONE);
            textTitle.setTextColor(getResources().getColor(R.color.white));
            toolbar.setNavigationIcon(R.drawable.ic_back_selector);
        }

        if(android.os.Build.VERSION.SDK_INT >= 21) {//https 页面按兼容模式加载 http 混合内容（不加载脚本等主动内容）
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewPresenter.start();

        // Toolbar back steps back through WebView history first and closes the screen only when
        // there is no history left.
        toolbar.setNavigationOnClickListener(this::onBackClick);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");//设置默认的字符编码

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);//强制关闭调试模式
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.e("start = " + url);

                // A page start whose URL contains "finishBackApp" closes the screen instead of
                // showing progress. bar is null-checked because the binder's unbind sets it to
                // null.
                if (url != null && url.contains("finishBackApp")) {
                    finish();
                } else if (bar != null) {
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.e("url finish = " + url);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("override url = " + url);
                // Any URL containing "finish" (which includes "finishBackApp") closes the activity
                // and is consumed. A tel: link opens the dialer and reloads the current page.
                // Every other URL falls through to the default handling.
                if (url != null && url.contains("finish")) {
                    finish();
                    return true;
                } else if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Only called by the platform on API 23 and up. A main-frame error -2 (host lookup)
            // swaps in the bundled offline page, and a -8 (timeout) from any frame shows a timeout
            // message; other errors are only logged.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.e(error.getErrorCode() + " " + error.getDescription());
                if (request.isForMainFrame() && error.getErrorCode() == -2) {
                    //加载网络错误页面
                    webView.loadUrl("file:///android_asset/noNetwork.html");
                }
                if (error.getErrorCode() == -8) {
                    //页面加载超时
                    showError("加载页面超时");
                }
            }
        });
        // Drives the progress bar, copies the page title into the toolbar, and turns the page's
        // file input into the camera/gallery dialog.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (bar != null) {
                    bar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles arrive after loadUrl, so they replace any title that was set from
                // the "title" extra further down.
                textTitle.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering this callback later, either from
                // onActivityResult or from cancelFileChooser.
                WebViewActivity.this.filePathCallback = filePathCallback;
                showPhotoChooser();
                return true;
            }
        });


        // The hardware back key inside the WebView walks back through history while it can;
        // otherwise the event falls through to the activity.
        webView.setOnKeyListener(this::onKeyDown);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            textTitle.setText(title);
        }

        //绑定JSBridge 交互
        webView.addJavascriptObject(new JsBridge(this),null);
        webView.loadUrl(url);
    }



    private void onBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Consumes only the ACTION_DOWN of BACK when history exists; the matching ACTION_UP and every
     * other key return false and stay unhandled here.
     */
    private boolean onKeyDown(View view, int i, KeyEvent keyEvent) {
        if(keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Stops and releases the location client and destroys the WebView, so no location reply or
     * page work continues after close. It also unregisters from EventBus to match the registration
     * in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if(webView!=null){
            webView.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return providePresenter();
    }

    /**
     * The same injected presenter that createPresenter returns; it is null until
     * injectDependencies has run.
     */
    protected RankContract.RankPresenterContract providePresenter() {
        return webViewPresenter;
    }

    /**
     * 选择照片
     */
    private void showPhotoChooser() {

        // Offers camera at index 0 and gallery at index 1. Cancelling the dialog without a choice
        // answers the pending chooser callback with null through cancelFileChooser.
        String[] permission_items = {"拍照", "从相册选择"};
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.simple_list_item_takepic, permission_items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelFileChooser();
            }
        });
        // -1 preselects no item, so the first tap is the user's choice and goes to
        // onChooserItemClick.
        builder.setSingleChoiceItems(adapter, -1, (dialog, which) -> onChooserItemClick(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * dismiss() does not fire the cancel listener, so each branch must later answer the pending
     * callback itself, through onActivityResult or cancelFileChooser.
     */
    private void onChooserItemClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        switch (which) {
            case 0:
                requestCameraPermission();
                break;
            case 1:
                openGallery();
                break;
        }

    }


    /**
     * 启动相册
     */
    private void openGallery() {
        // Lets the user pick one openable image. The result comes back under request code 128.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 128);
    }

    /**
     * 请求拍照权限后启动相机
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // RxPermissions asks for the camera only if needed and passes the granted flag to
        // launchCamera.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::launchCamera);

    }

    /**
     * 拉起相机
     *
     * @param aBoolean
     */
    private void launchCamera(Boolean aBoolean) throws Exception {


        // The photo goes to a fixed upload.jpg in the zhanye folder of external storage, so each
        // capture overwrites the last one. The path is kept in uploadImagePath for camera apps
        // that return no data URI. From API 24 the URI comes from the FileProvider authority,
        // because plain file URIs cannot be handed to other apps there. The result returns under
        // request code 129.
        if (aBoolean) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // Without mounted storage the chooser is answered with null, so the page is not left
            // waiting.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                showError("找不到存储");
                cancelFileChooser();
                return;
            }
            File file = new File(Environment.getExternalStorageDirectory() + "/zhanye/");
            if (!file.exists()) {
                file.mkdirs();
            }
            uploadImagePath = new File(file, "upload.jpg").getPath();
            File fileOut = new File(uploadImagePath);
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, "com.elrazo.bosszy.fileprovider", fileOut) : Uri.fromFile(fileOut);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 129);
        } else {
            // A denied camera permission also answers the pending chooser with null.
            showError("您已经禁用相机权限");
            cancelFileChooser();
        }
    }

    /**
     * Answers whichever chooser callback is pending with null and clears it, so WebView can open a
     * new chooser later. It does nothing when no callback is pending.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    //***************************   ID 活体检测 **************************//
    /**
     * 客户名字
     */
    private String idCardName;
    /**
     * 客户身份证号
     */
    private String idCardNum;


    /**
     * Read in onAudioPermissionResult: "X-FACE" opens the face-record screen and "XL" opens the
     * liveness SDK; any other value starts neither.
     */
    private String faceMode="X-FACE";//默认算法

    /**
     * Request codes for the face-record and liveness screens, matched in onActivityResult
     * alongside 128 (gallery) and 129 (camera).
     */
    private final int faceMatchRequestCode = 1122;//人证对比


    private final int livenessRequestCode = 1133;

    //*****************************************  定位 *******************************//
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位参数
    private AMapLocationClientOption locationOption = null;

    /**
     * Holds the last successful fix; the reply to the page is built from the callback argument,
     * not from this field.
     */
    private AMapLocation location=null;
    /**
     * Stops and destroys any existing client before creating a new one, so repeated 1010 messages
     * leave only one client running. The options ask for a single high-accuracy fix with address
     * and a 20000 ms network timeout. The result arrives in locationListener.
     */
    public void startLocation(){
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);

        //初始化定位
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);

        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setInterval(1000);
        locationOption.setNeedAddress(true); //设置是否返回地址信息
        locationOption.setHttpTimeOut(20000);//设置网络请求超时时间，单位：毫秒
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }


    //异步获取定位结果
    private AMapLocationListener locationListener = new AMapLocationListener() {
        // Each callback sends one JSON reply to getH5SalesSign. Error code 0 gives "00" with
        // longitude, latitude and address; a non-zero code or a null location gives "99" with a
        // failure message.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            JSONObject data = null;
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    location=amapLocation;
                    //定位成功回调信息，设置相关消息
                    Logger.e("纬度：" + amapLocation.getLatitude());
                    Logger.e("经度：" + amapLocation.getLongitude());
                    Logger.e("地址：" + amapLocation.getAddress());

                    try {
                        data = new JSONObject();
                        data.put("longitude",amapLocation.getLongitude());
                        data.put("latitude",amapLocation.getLatitude());
                        data.put("address",amapLocation.getAddress());
                        data.put("rspCode","00");
                        data.put("rspMsg","定位成功");
                        Logger.e("data = " + new Gson().toJson(data.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    try {
                        data = new JSONObject();
                        data.put("rspCode","99");
                        data.put("rspMsg","定位失败");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    data = new JSONObject();
                    data.put("rspCode","99");
                    data.put("rspMsg","定位失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            webView.callHandler("getH5SalesSign", new Object[]{data});
        }
    };

    //***************************************** Eventbus 处理逻辑 *******************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTradeList(EventBusUtils.EventMessage message) {
        //显示或隐藏顶部 title
        if (message.code == 1011) {
            // Code 1011: type "0" hides the toolbar, "1" shows it, and any other value leaves it
            // as it is. Code 1012 navigates to the activity page, and 1010 asks for coarse
            // location before startLocation.
            String type = message.bundle.getString("type");
            if ("0".equals(type)) {
                toolbar.setVisibility(View.GONE);
            } else if ("1".equals(type)) {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else if (message.code == 1012) {
            //跳转到活动页面
            navigateTo("/zhanye/actitity");

        } else if (message.code == 1010) {
            //定位操作
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(this::onLocationPermissionResult);

        } else if(message.code == 1014){
            //商户营业许可证认证
            String key = message.bundle.getString("idCardName");
            // Code 1014 runs the license check with the license number, the bundle's idCardName
            // and the merchant name. A progress dialog shows until either callback hides it and
            // answers getH5LicenseVerify with "00" or "99" in the shared JSON object.
            String mercName = message.bundle.getString("mercName");
            String businessLicenseNum = message.bundle.getString("businessLicenseNum");

            showDefaultProgress();
            JSONObject jsonObject = new JSONObject();
            ToolInter.getInstance().threeElement(businessLicenseNum, key, mercName, "YOUR_USER_ID", "YOUR_PASSWORD", "YOUR_PASSWORD_MD5", new ToolInter.ToolInterCallBack() {
                @Override
                public void onFailed(String msg, int fag) {
                    hideLoading();
                    try {
                        jsonObject.put("rspCode", "99");
                        jsonObject.put("rspMsg","店铺信息校验失败");
                        Logger.e("data = " + new Gson().toJson(jsonObject.toString()));
                        webView.callHandler("getH5LicenseVerify", new Object[]{jsonObject});
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(String s, int fag) {
                    hideLoading();
                    try {
                        jsonObject.put("rspCode", "00");
                        jsonObject.put("rspMsg", "店铺信息校验成功");
                        Logger.e("data = " + new Gson().toJson(jsonObject.toString()));
                        webView.callHandler("getH5LicenseVerify", new Object[]{jsonObject});
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            },11);

        }
        else if(message.code==1015){
            //商户法人身份信息
            idCardNum=message.bundle.getString("idCardNum");
            // Code 1015 stores the name and ID number in fields first, because the face and
            // liveness results read them later in onActivityResult, after the microphone
            // permission step.
            idCardName=message.bundle.getString("idCardName");
            //开始活体检测
            requestRecordAudioPermission();
        }


    }

    /**
     * On grant, the reply to the page comes later from locationListener. On denial, the page gets
     * an immediate "99" on the same getH5SalesSign handler.
     */
    private void onLocationPermissionResult(Boolean granted) throws Exception {
        JSONObject data = null;
        if (granted) {
            startLocation();
        } else {
            try {
                data = new JSONObject();
                data.put("rspCode", "99");
                data.put("rspMsg", "您需要为应用打开定位权限");
                Logger.e("data = " + new Gson().toJson(data.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            webView.callHandler("getH5SalesSign", new Object[]{data});

        }
    }

    //************************************** 活体检测 ***********************************************//
    @SuppressLint("CheckResult")
    private void requestRecordAudioPermission(){
        new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onAudioPermissionResult);
    }

    /**
     * A denied microphone permission only shows a message; no reply goes to getH5LiveVerify in
     * that case.
     */
    private void onAudioPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if ("X-FACE".equals(faceMode)) {
                startFaceRecord();
            } else if ("XL".equals(faceMode)) {
                startLivenessDetect();
            }
        } else {
            showError("您已经禁用录音权限");
        }
    }

    /**
     * 人证对比
     */
    private void startFaceRecord() {
        // Starts the recording screen with the account extras. Its result, a "pic" extra, comes
        // back under faceMatchRequestCode.
        Intent intent = new Intent(this, RecordedActivity.class);
        intent.putExtra("userId", "YOUR_USER_ID");
        intent.putExtra("password", "YOUR_PASSWORD");
        intent.putExtra("passwordMd5", "YOUR_PASSWORD_MD5");
        startActivityForResult(intent, faceMatchRequestCode);

    }


    /**
     * 活体检测
     */
    private void startLivenessDetect() {
        // Asks the liveness screen for a randomly ordered sequence of the four motions with voice
        // prompts and normal difficulty, and requests image, video and protobuf results, which
        // return under livenessRequestCode. An exception while building the intent is only
        // printed, and nothing is sent to the page.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("outType", "video");//video or image     结果以视频还是图片的结果返回
            bundle.putString("com.linkface.liveness.motionSequence", buildMotionSequence());//动作序列。要求SDK按照此动作序列顺序进行检测
            bundle.putBoolean("soundNotice", true);//是否需要语音提示
            bundle.putString("complexity", "normal");//活体检测难度
            Intent intent = new Intent();
            intent.setClass(this, LivenessActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("key_detect_image_result", true);//是否获取图片结果
            intent.putExtra("key_detect_video_result", true);//是否获取视频结果
            intent.putExtra("key_detect_proto_buf_result", true);//是否获取ProtoBuf结果
            startActivityForResult(intent, livenessRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws random indices 0 to 3 and keeps only names not yet collected, until four are held.
     * Because the used count equals the total, the result is always a shuffle of all four motions;
     * for example, draws 2,2,0,3,1 give "NOD BLINK YAW MOUTH ". The loop can only finish because
     * the used count does not exceed the total.
     */
    private String buildMotionSequence() {
        final Random RAND = new Random();
        String motionName;
        List<String> motions = new ArrayList<>();
        final int MOTION_TOTAL_NUMBER = 4;
        final int MOTION_USED_NUMBER = 4;
        int motionType;
        int i = 0;
        while (i < MOTION_USED_NUMBER) {
            motionType = RAND.nextInt(MOTION_TOTAL_NUMBER);
            motionName = motionNameOf(motionType);
            if (!motions.contains(motionName)) {
                motions.add(motionName);
                i++;
            }
        }
        return joinMotions(motions);
    }

    /**
     * Each name is followed by a space, so the result ends with a trailing space; a null or empty
     * list gives an empty string.
     */
    private String joinMotions(List<String> motions) {
        StringBuilder sb = new StringBuilder();
        if (motions != null) {
            for (String s : motions) {
                sb.append(s).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Maps 0 to 3 to the SDK motion names; any other value yields an empty string.
     */
    private String motionNameOf(int type) {
        String motionName = "";
        switch (type) {
            case 0:
                motionName = "BLINK";//眨眼
                break;
            case 1:
                motionName = "MOUTH";//张嘴
                break;
            case 2:
                motionName = "NOD";//点头
                break;
            case 3:
                motionName = "YAW";//摇头
                break;
        }
        return motionName;
    }


    //***************************** 拍照 活体检测 回调 *****************************************************//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera (129) and gallery (128) results are ignored when no chooser callback is pending,
        // and any non-OK result answers the pending callback with null.
        if (requestCode == 129 || requestCode == 128) {
            if (uploadCallback == null && filePathCallback == null) {
                return;
            }
            if (resultCode != RESULT_OK) {
                cancelFileChooser();
                return;
            }
            // Camera apps writing to EXTRA_OUTPUT often return no data URI, so the saved
            // uploadImagePath file is used instead. If neither exists, the array callback receives
            // a one-element array holding null.
            if (requestCode == 129) {
                //拍照
                Uri uri = null;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                }
                if (uri == null) {
                    if (fileExists(uploadImagePath)) {
                        uri = Uri.fromFile(new File(uploadImagePath));
                    }
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    filePathCallback = null;
                } else if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(uri);
                    uploadCallback = null;
                }
            } else if (requestCode == 128) {
                //相册
                Uri uri = null;
                // With the array callback, the whole intent goes to handleFileChooserResult, which
                // also reads multi-select ClipData; the single-URI callback gets only getData().
                if (data != null) {
                    uri = data.getData();
                }
                if (filePathCallback != null) {
                    handleFileChooserResult(data);
                } else if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(uri);
                    uploadCallback = null;
                }
            }
        } else if(requestCode == faceMatchRequestCode){//人证对比
            // On success, the recording's "pic" extra and the stored idCardName and idCardNum go
            // to the remote comparison; the progress dialog stays up until a callback hides it.
            if (resultCode == RESULT_OK) {
                GPermissionUtil.getCapturePath();
                String pic = data.getStringExtra("pic");
                showProgress("正在进行人证比对，请稍候");
                JSONObject mergeResult = new JSONObject();
                ToolInter.getInstance().faceMacthCreditID(idCardName, idCardNum, pic, "YOUR_USER_ID", "YOUR_PASSWORD", "YOUR_PASSWORD_MD5", new ToolInter.ToolInterCallBack() {
                    @Override
                    public void onSuccess(String msg, int fag) {

                        hideLoading();
                        int machineValue;
                        try {
                            // The success message is parsed as an integer score. A non-number is
                            // routed to onFailed, and only scores above 70 pass: 71 gives "00",
                            // while 70 gives "99".
                            machineValue = Integer.parseInt(msg);
                        } catch (NumberFormatException e) {
                            onFailed(msg, fag);
                            return;
                        }
                        if (machineValue > 70) {
                            try {
                                mergeResult.put("rspCode", "00");
                                mergeResult.put("rspMsg", "人证对比通过");
                                Logger.e("data = " + new Gson().toJson(mergeResult.toString()));
                                webView.callHandler("getH5LiveVerify", new Object[]{mergeResult});
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                mergeResult.put("rspCode", "99");
                                mergeResult.put("rspMsg", "人证对比不一致");
                                Logger.e("data = " + new Gson().toJson(mergeResult.toString()));
                                webView.callHandler("getH5LiveVerify", new Object[]{mergeResult});
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onFailed(String msg, int fag) {
                        hideLoading();
                        //人证对比失败
                        try {
                            mergeResult.put("rspCode", "99");
                            mergeResult.put("rspMsg", "人证对比失败");
                            webView.callHandler("getH5LiveVerify", new Object[]{mergeResult});
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, 12345);
            } else if (resultCode == 2) {
                // Result code 2 from the recording screen shows an error and reopens it through
                // retryFaceAuth; any other non-OK code does nothing.
                hideLoading();
                showError("检测失败，请重新检测");
                runOnUiThread(this::retryFaceAuth);
            }
        } else if (requestCode == livenessRequestCode) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Saves the liveness image and protobuf, then sends the protobuf path with the
                    // stored ID data to FaceAuthAPI.faceMatch, whose reply reaches
                    // faceMatchHandler. This path must match the one handleLivenessResult writes
                    // to.
                    handleLivenessResult((LFReturnResult) data.getSerializableExtra("key_detect_result"));
                    showProgress("正在进行认证比对，请稍候");
                    FaceAuthAPI.faceMatch(idCardNum, idCardName, Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"welvirex"+File.separator+"proto_buf_file", faceMatchHandler, this);
                }
            } else if (resultCode == RESULT_CANCELED) {
                showError("检测取消");
            } else if (resultCode == 4) {
                showError("未替换包名或包名错误");
            } else if (resultCode == 6) {
                showError("授权文件过期");
            } else if (resultCode == 5) {
                showError("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
            } else if (resultCode == 1001) {
                showError("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
            } else if (resultCode == 2) {
                showError("相机权限获取失败或权限被拒绝");
            } else {
                // Any result code not listed above shows an error and restarts detection right
                // away, with a freshly shuffled motion sequence.
                showError("检测失败，请重新检测");
                startLivenessDetect();
            }
        }
    }

    private void retryFaceAuth() {
        startFaceRecord();
    }

    //通过protobuff 的方式比对
    @SuppressLint("HandlerLeak")
    private Handler faceMatchHandler = new Handler() {
        // Built without a Looper argument, so it binds to the thread that constructs the activity
        // and handles messages there. For arg1 0, obj holds the server JSON: rspCod "000000" with
        // verifyScore above 0.75 passes (0.8 gives "00", 0.75 gives "99"), and any other rspCod
        // forwards the server's rspMsg with "99". A non-zero arg1 always replies "99".
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HaloToast.dismissWaitDialog();//隐藏 dialog
            hideLoading();

            JSONObject datas = null;
            try {
                datas = new JSONObject();
                if (msg.arg1 == 0) {
                    //人证对比结果返回
                    String result = (String) msg.obj;
                    Log.i("对比结果result", result);

                    com.alibaba.fastjson.JSONObject auth = com.alibaba.fastjson.JSONObject.parseObject(result);
                    FaceAuthResultBean faceAuthResultBean = com.alibaba.fastjson.JSON.toJavaObject(auth, FaceAuthResultBean.class);
                    if ("000000".equals(faceAuthResultBean.getRspCod())) {//人证对比成功 ,返回码为000000
                        Double verifyScore = Double.valueOf(faceAuthResultBean.getVerifyScore()); //对比分数
                        if (verifyScore > 0.75) {
                            // 人证对比相似度判断成功

                            try {
                                datas.put("rspCode","00");
                                datas.put("rspMsg","人证对比通过");
                                Logger.e("data = " + new Gson().toJson(datas.toString()));
                                webView.callHandler("getH5LiveVerify", new Object[]{datas});
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 人证对比相似度判断失败

                            try {
                                datas.put("rspCode","99");
                                datas.put("rspMsg","人证对比不一致");
                                Logger.e("data = " + new Gson().toJson(datas.toString()));
                                webView.callHandler("getH5LiveVerify", new Object[]{datas});
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // 人证对比返回码判断失败
                        try {
                            datas.put("rspCode","99");
                            datas.put("rspMsg",faceAuthResultBean.getRspMsg());
                            Logger.e("data = " + new Gson().toJson(datas.toString()));
                            webView.callHandler("getH5LiveVerify", new Object[]{datas});
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String result = (String) msg.obj;
                    if ("file_not_found".equals(result)) {
                        try {
                            datas.put("rspCode","99");
                            datas.put("rspMsg","人证对比不一致");
                            Logger.e("data = " + new Gson().toJson(datas.toString()));
                            webView.callHandler("getH5LiveVerify", new Object[]{datas});
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        //人证对比失败
                        try {
                            datas.put("rspCode","99");
                            datas.put("rspMsg","人证对比不一致");
                            Logger.e("data = " + new Gson().toJson(datas.toString()));
                            webView.callHandler("getH5LiveVerify", new Object[]{datas});
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Bad JSON, a missing or unparsable score, or a wrong obj type lands here; a toast
                // is shown and "99" is still sent, so the page gets an answer.
                PromptToast.showToast(WebViewActivity.this, R.mipmap.img_face_match_fail, "传入参数错误，服务器比对失败 ~");
                e.printStackTrace();
                try {
                    JSONObject failData = new JSONObject();
                    failData.put("rspCode","99");
                    failData.put("rspMsg","人证对比失败");
                    webView.callHandler("getH5LiveVerify", new Object[]{failData});
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        }
    };


    /**
     * Computed once when the class loads, from the external storage root at that moment; this is
     * the same folder the liveness result path in onActivityResult builds by hand.
     */
    public static final String WELVIREX_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welvirex" + File.separator;

    /**
     * 活体检测成功处理逻辑
     *
     * @param result
     */
    private void handleLivenessResult(LFReturnResult result) {
        // Deletes the old protobuf file first, so a null result cannot leave a stale file behind
        // for the comparison. Otherwise the first image, if any, is saved as livenessResult.png,
        // and the SDK's current protobuf is written to proto_buf_file.
        new File(WELVIREX_DIR, "proto_buf_file").delete();
        if (result == null) {
            return;
        }
        LFLivenessSDK.LFLivenessImageResult[] imageResults = result.getImageResults();
        if (imageResults != null && imageResults.length > 0) {//如果有多张，默认获取第一张
            LFLivenessSDK.LFLivenessImageResult imageResult = imageResults[0];
            BitmapFactory.decodeByteArray(imageResult.image, 0, imageResult.image.length);
            saveBytesToFile(imageResult.image, WELVIREX_DIR, "livenessResult.png");
        }
        byte[] protoBuf = LFProtoBufUtil.getProtoBuf();
        saveBytesToFile(protoBuf, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "welvirex" + File.separator, "proto_buf_file");
    }


    /**
     * 把返回的数据保存成文件
     *
     * @param data     二进制数据
     * @param dirPath  文件夹目录路径
     * @param filePath 文件名
     */
    public static void saveBytesToFile(byte[] data, String dirPath, String filePath) {
        // Creates the directory if needed and overwrites the file. On any failure, including null
        // data, the partial file is deleted and the error is only printed, so the caller gets no
        // signal. Closing bos flushes the buffered bytes through to fos.
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {// 判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(dirPath + File.separator + filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (file != null) {
                file.delete();
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileExists(String strFile) {
        // Returns false for a missing file and also when new File throws, as it does for a null
        // path, for example when uploadImagePath was never set.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(Intent intent) {
        // ClipData items are read first, but a non-null data string then replaces them with that
        // single URI; a null intent answers with null. filePathCallback must be non-null here,
        // which onActivityResult checks before calling.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }


}
