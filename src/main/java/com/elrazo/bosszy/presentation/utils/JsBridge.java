/*
 * Exposes native calls to a WebView page through methods marked @JavascriptInterface, using the
 * dsbridge CompletionHandler for the asynchronous one. Two methods return the signed-in user's
 * data as an encrypted string. The user name is AES-encrypted and hex-encoded, then placed in a
 * JSON object with level, sales code and app version, and the whole JSON text is encrypted again
 * by PayloadEncryptor. The other methods turn the page's request into an EventBusUtils event with
 * a numeric code, copying selected JSON fields into a Bundle, so native screens that listen for
 * those codes do the real work.
 */
package com.elrazo.bosszy.presentation.utils;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.elrazo.bosszy.App;
import com.elrazo.bosszy.data.prefs.AppPreferences;
import com.elrazo.bosszy.presentation.utils.crypto.PayloadEncryptor;
import com.luseen.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Js桥
 */
public class JsBridge {

    Context context;
    AppPreferences userStore;
    public JsBridge(Context context){
        this.context=context;
        // Preferences are built from the application instance, not from the context passed in.
        userStore = new AppPreferences(App.instance);
    }

    @JavascriptInterface
    public String getNativeData(Object argv){

        Logger.e("getNativeData");
        JsonObject j = new JsonObject();
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] encrypt = AesCipher.encrypt(userStore.getUserName().getBytes(), "YOUR_USERINFO_KEY");
        j.addProperty("userinfo",HexUtils.bytesToHex(encrypt));
        j.addProperty("level",userStore.getUserLevel());
        j.addProperty("salescode",userStore.getUserCode());
        j.addProperty("appversion","1.2.4");
        return PayloadEncryptor.encrypt("YOUR_PAYLOAD_KEY", j.toString());
    }

    @JavascriptInterface
    public void getNativeDataAsyn(Object argv, CompletionHandler<String> handler){
        JsonObject j = new JsonObject();
        byte[] encrypt = AesCipher.encrypt(userStore.getUserName().getBytes(), "YOUR_USERINFO_KEY");
        j.addProperty("userinfo",HexUtils.bytesToHex(encrypt));
        j.addProperty("level",userStore.getUserLevel());
        j.addProperty("salescode",userStore.getUserCode());
        j.addProperty("appversion","1.2.4");
        handler.a(PayloadEncryptor.encrypt("YOUR_PAYLOAD_KEY", j.toString()));
    }

    @JavascriptInterface
    public String setNativeTitle(Object argv){
        Logger.e("getNativeData");
        try {
            JSONObject j = new JSONObject(argv.toString());
            Bundle bundle = new Bundle();
            // optString gives an empty string when type is absent, so a missing key still posts
            // event 1011.
            bundle.putString("type",j.optString("type"));
            EventBusUtils.post(1011,bundle);
            return argv.toString();

    } catch (JSONException e) {
        e.printStackTrace();
    }
      return "";
    }

    @JavascriptInterface
    public void getNativeInvite(Object argv){
        Logger.e("getNativeInvite");
        EventBusUtils.post(1012);
    }

    @JavascriptInterface
    public void getAppAddress(Object argv){
        Logger.e("getAppAddress");
        EventBusUtils.post(1010);
    }


    /**
     * 查询其他银行的支行名称和联行号
     */
    @JavascriptInterface
    public void getOtherBankBranch(Object argv){
        Logger.e("getOtherBankBranch");

        try {
            JSONObject j = new JSONObject(argv.toString());
            Bundle bundle = new Bundle();
            bundle.putString("bankBranchName",j.optString("bankBranchName"));
            bundle.putString("bankBranchLinkNo",j.optString("bankBranchLinkNo"));
            EventBusUtils.post(1013,bundle);
        } catch (JSONException e) {
                e.printStackTrace();
        }
    }

    /**
     * 商业执照校验
     */
    @JavascriptInterface
    public void getAppLicenseVerify(Object argv){
        Logger.e("getAppLicenseVerify");

        try {
            JSONObject j = new JSONObject(argv.toString());
            Bundle bundle = new Bundle();
            bundle.putString("idCardName",j.optString("idCardName"));
            bundle.putString("mercName",j.optString("mercName"));
            bundle.putString("businessLicenseNum",j.optString("businessLicenseNum"));

            EventBusUtils.post(1014,bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 身份核实并活体检测
     */
    @JavascriptInterface
    public void getAppLiveVerify(Object argv){
        Logger.e("getAppLiveVerify");

        try {
            JSONObject j = new JSONObject(argv.toString());
            Bundle bundle = new Bundle();
            bundle.putString("idCardName",j.optString("idCardName"));
            bundle.putString("idCardNum",j.optString("idCardNum"));

            EventBusUtils.post(1015,bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
