/*
 * Shows the service agreement and privacy policy pages in a DWebView and switches between them
 * with two tab-like text views. initViews sets up the web view settings and installs a
 * WebViewClient that handles special URLs and load errors. It also connects the back key to web
 * history, registers a JsBridge object and loads the privacy policy page. The two click handlers
 * restyle the tabs and load the matching page under App.h5BaseUrl.
 */
package com.elrazo.bosszy.presentation.screen.main.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrazo.arch.MvpContract2;
import com.elrazo.bosszy.App;
import com.elrazo.bosszy.R;
import com.elrazo.bosszy.presentation.base.BaseActivity;
import com.elrazo.bosszy.presentation.utils.JsBridge;
import com.luseen.logger.Logger;

import wendu.dsbridge.DWebView;

public class UserProtocolActivity extends BaseActivity {

    @Bind(R.id.user_protocol_service)
    TextView userProcotolService;
    @Bind(R.id.user_protocol_yinsi)
    TextView userProcotolYinsi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userprocotol;
    }

    @Override
    protected MvpContract2.BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    protected void injectDependencies() {
        // Unlike AboutActivity, this screen asks the activity component to inject it, even though
        // it creates no presenter.
        getActivityComponent().injectUserProtocol(this);
    }

    @Bind(R.id.webview)
    DWebView webView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {

        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        // JavaScript and DOM storage are enabled so the loaded pages and the JsBridge object can
        // run scripts. Wide viewport together with overview mode scales the page to the screen
        // width.
        WebSettings webSettings = webView.getSettings();
        //是否支持javascript
        webSettings.setJavaScriptEnabled(true);
        // The app cache is off, but the cache mode stays LOAD_DEFAULT, so ordinary HTTP caching
        // still applies.
        webSettings.setAppCacheEnabled(false);
        //是否启用DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //缓存模式：根据cache-control决定是否从网络上取数据
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置默认字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // setWebContentsDebuggingEnabled only exists from API 19, so the call is guarded by the
        // version check.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.e("override url = " + url);
                // A URL that contains finish anywhere, for example one ending in /finish or one
                // with ?action=finish, closes the screen and is not loaded.
                if (url != null && url.contains("finish")) {
                    finish();
                    return true;
                }
                // A tel: link opens the dialer instead of being loaded, and reload then keeps the
                // web view on the page it was showing.
                if (url!=null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                    view.reload();
                    return true;
                }
                // Every other URL gets the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // This overload is only called on API 23 and later. On older versions load errors do
            // not reach this code.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.e(error.getErrorCode() + " " + error.getDescription());
                // -2 is WebViewClient.ERROR_HOST_LOOKUP, which loads the bundled offline page when
                // it is for the main frame. -8 is ERROR_TIMEOUT, which only shows a message.
                if (error.getErrorCode()==-2 && request.isForMainFrame()){
                    webView.loadUrl("file:///android_asset/noNetwork.html");
                }
                // Unlike the lookup case, this check ignores isForMainFrame, so a timed-out
                // sub-resource also shows the message.
                if(error.getErrorCode()==-8){
                    showError("加载页面超时");
                }
            }
        });
        // onKeyBack consumes the key when it returns true, so the activity does not close. When it
        // returns false, the back press reaches the activity as usual.
        webView.setOnKeyListener((view1, i, keyEvent) -> onKeyBack(view1, i, keyEvent));
        webView.addJavascriptObject(new JsBridge(this),null);
        // The screen opens on the same page that onYinsiClicked loads, so the initial tab state
        // should match the privacy tab.
        webView.loadUrl(App.h5BaseUrl+"userPrivacyPolicy");
    }

    private boolean onKeyBack(View view, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN half of a back press is handled, so one press goes back one page.
        // With no history left, the key passes through and the back press reaches the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's current content, so it must come after
        // the layout has been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.user_protocol_service)
    public void onServiceClicked() {
        // The service tab gets white text and the right-side blue drawable, and the other tab gets
        // the unselected look, before the page loads. onYinsiClicked does the reverse with the
        // left-side drawables.
        userProcotolService.setTextColor(getResources().getColor(R.color.white));
        userProcotolService.setBackground(getResources().getDrawable(R.drawable.tv_right_blue_bg_shape));
        userProcotolYinsi.setTextColor(getResources().getColor(R.color.blue));
        userProcotolYinsi.setBackground(getResources().getDrawable(R.drawable.tv_left_white_bg_shape));
        webView.loadUrl(App.h5BaseUrl+"userService");
    }

    @OnClick(R.id.user_protocol_yinsi)
    public void onYinsiClicked() {
        // These four style calls must stay in step with onServiceClicked so that exactly one tab
        // looks selected after either click.
        userProcotolService.setTextColor(getResources().getColor(R.color.blue));
        userProcotolService.setBackground(getResources().getDrawable(R.drawable.tv_right_white_bg_shape));
        userProcotolYinsi.setTextColor(getResources().getColor(R.color.white));
        userProcotolYinsi.setBackground(getResources().getDrawable(R.drawable.tv_left_blue_bg_shape));
        webView.loadUrl(App.h5BaseUrl+"userPrivacyPolicy");
    }
}
