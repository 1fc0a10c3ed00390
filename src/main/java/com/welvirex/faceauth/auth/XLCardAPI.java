/*
 * Recognises identity-card images: an entry method moves work to a background task, compressImage
 * has Luban shrink the picture into the app cache, and ocrParse runs ocrCore on the compressed
 * file, which encrypts and signs a request bean, uploads it with the Base64 image and decrypts the
 * reply. The result reaches the caller through an ILicenseOcrResultCallback or a Handler Message
 * whose arg1 is 0 for success and 1 for failure. Nothing is cached between calls; keys and ids are
 * read again from the Context each time.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseImageBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.bean.XLBankOCRReqBean;
import com.welvirex.faceauth.bean.XLIDCardInfoRespBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.inter.ILicenseOcrResultCallback;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAHelper;

import java.io.File;

import lombok.SneakyThrows;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证识别 API
 */
public class XLCardAPI {

    /**
     * 身份证数据回调（中间有压缩）
     * @param imgPath 图片路径
     * @param callback 回调
     * @param context
     */
    public static void xlCardOcrForCallback(final String imgPath, final ILicenseOcrResultCallback callback, final Context context) {
        // With no callback the method does nothing at all, so no compression and no start() occur.
        if (callback == null){
            return;
        }
        // The background task merely starts Luban, which runs its own asynchronous compression and
        // reports later through the listener.
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // No Handler is passed, so results flow to the callback only.
                compressImage(imgPath,context,callback,null);
                return null;
            }
        }.execute();
    }


    /**
     * 身份证数据回调（中间有压缩）
     * @param imgPath 图片路径
     * @param mHandler 回调
     * @param context 上下文
     */
    public static void xlCardOcrForHandler(final String imgPath,final Handler mHandler,final Context context) {
        // Returns silently when there is no Handler to receive the Message.
        if (mHandler == null){
            return;
        }
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected Object doInBackground(Object[] params) {
                // The null callback leaves the Handler as the one reporting channel.
                compressImage(imgPath,context,null,mHandler);
                return null;
            }
        }.execute();
    }

    /**
     * 压缩图片
     * @param imgPath 图片原路径
     * @param context 上下文
     * @param callback 回调
     * @param mHandler Handler
     */
    public static void compressImage(final String imgPath, final Context context, final ILicenseOcrResultCallback callback, final Handler mHandler) {
        // Compresses the one image into the cache folder from getCompressPath; files under the
        // ignoreBy size of 100 (kilobytes in Luban) skip recompression.
        Luban.with(context)
                .load(imgPath)
                .ignoreBy(100)
                .setTargetDir(XLCardAPI.getCompressPath(context))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // False means no compression: id.jpg returns true, while an empty path or
                        // a name such as FRONT.GIF returns false after lower-casing.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path drives the OCR stage, which ocrParse runs in
                        // a fresh AsyncTask.
                        XLCardAPI.ocrParse(file.getAbsolutePath(),callback,context,mHandler);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the OCR stage and start() never run, and each set
                        // channel gets a fixed failure text, arg1 being 1 for the Handler.
                        if (callback != null) {
                            callback.fail("数据获取失败！");
                        }
                        if (mHandler != null) {
                            Message msg = Message.obtain();
                            msg.arg1 = 1;
                            msg.obj = "获取数据失败！";
                            mHandler.sendMessage(msg);
                        }
                    }
                }).launch();
    }

    /**
     * Creates the cache subfolder for compressed output when missing, and returns its path without
     * checking whether mkdirs succeeded.
     */
    private static String getCompressPath(Context context) {
        File file = new File(context.getCacheDir(), "ocrsdk/compress");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns a slash-terminated folder path on external storage; the mkdirs call has no effect on
     * the returned value.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/ocrsdk/compress/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }


    /**
     * 核心的OCR识别过程，外部类勿访问
     */
    @SneakyThrows
    public static String ocrCore(String imagePath, Context context) {
        // The request bean type is shared with the bank-card API and carries a serial number plus
        // a fixed auth type, sent only in encrypted and signed form.
        XLBankOCRReqBean businessOCR = new XLBankOCRReqBean();
        businessOCR.setSerialNo(AppToolUtil.getSerialNo());
        businessOCR.setsAuthType("04");
        String xlPrivateKey = PropertyUtil.getXLPrivateKey(context);
        String xlPublicKey = PropertyUtil.getXLPublicKey(context);
        RSAHelper rsaHelper = new RSAHelper();
        rsaHelper.initKey(xlPrivateKey, xlPublicKey);
        // The JSON of the bean becomes UTF-8 bytes, is RSA-encrypted with the key pair read from
        // the Context, and is stored as Base64 text with DEFAULT line wrapping.
        String encryptTxt = Base64.encodeToString(rsaHelper.encryptRSA(JSON.toJSONString(businessOCR).getBytes("UTF-8"), false, "UTF-8"), Base64.DEFAULT);
        BaseImageBean BaseFileOpImageBean = new BaseImageBean();
        // As in the bank-card flow, operId and insId come from the Fin getters of PreUtil.
        BaseFileOpImageBean.setOperId(PreUtil.getFinOperid(context));
        BaseFileOpImageBean.setInsId(PreUtil.getFinInsid(context));
        Logger.i("XLLog", "（XLCard OCR）您的insid是：" + PreUtil.getFinInsid(context));
        Logger.i("XLLog", "（XLCard OCR）您的operid是：" + PreUtil.getFinOperid(context));
        // The signature covers a second serialization of the unchanged bean, so it matches the
        // JSON text that was encrypted.
        String signTxt = Base64.encodeToString(rsaHelper.signRSA(JSON.toJSONString(businessOCR).getBytes("UTF-8"), false, "UTF-8"), Base64.DEFAULT);
        BaseFileOpImageBean.setEncrypt(encryptTxt);
        BaseFileOpImageBean.setSign(signTxt);
        // The compressed file is Base64-encoded into imgDataStr, the field name passed to
        // postImgStr below.
        BaseFileOpImageBean.setImgDataStr(Base64Utils.encodeFile(imagePath));
        String url = "https://sdk.partner.example/xlzxop/api/internal/idCardOcr.do";
        Logger.i("XLLog", "加密的请求报文" + JSON.toJSONString(businessOCR));
        // postImgStr gets the bean and the name of its image field, so that string must stay in
        // step with the setter used above.
        String result = HttpUtil.getInstance().postImgStr(url, BaseFileOpImageBean, "imgDataStr");
        Logger.i("XLLog", "result:: " + result);
        ResponseBean responseBean = JSON.parseObject(result, ResponseBean.class);
        // The reply's encrypt field is Base64-decoded, RSA-decrypted and read as UTF-8;
        // @SneakyThrows lets any exception here or earlier propagate undeclared to the catch in
        // ocrParse.
        String descrptedResult = new String(rsaHelper.decryptRSA(Base64.decode(responseBean.getEncrypt(), Base64.DEFAULT), false, "UTF-8"), "UTF-8");
        // Only the fact of decryption is logged here, not the length of the result.
        Logger.i("XLLog", "（XLCard OCR）请求返回的数据已解密");
        return descrptedResult;
    }


    /**
     * Wraps ocrCore in a background task and routes the decrypted JSON to the callback, the
     * Handler, or both when both are set.
     */
    public static void ocrParse(final String imgPath,final ILicenseOcrResultCallback callback,final Context context,final Handler mHandler) {
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the thread that calls execute, so start() reaches the callback before
                // the upload starts.
                if (callback != null){
                    callback.start();
                }
            }
            @Override
            protected Object doInBackground(Object[] params) {
                String result = null;
                // Taken before the try so the finally block can post it on every path.
                Message msg = Message.obtain();
                try {
                    result = ocrCore(imgPath,context);
                    XLIDCardInfoRespBean bean = JSON.parseObject(result, XLIDCardInfoRespBean.class);

                    if (callback != null) {
                        // The equals call on the literal sends a null rspCod to fail rather than
                        // throwing, and both branches hand over the decrypted JSON string itself.
                        if ("000000".equals(bean.getRspCod())) {
                            callback.success(result);
                        } else {
                            callback.fail(result);
                        }
                    }

                    if (mHandler != null) {
                        // Example: rspCod "000000" sets arg1 to 0, and "100001" or null sets it to
                        // 1, with obj holding the decrypted JSON in both cases.
                        msg.arg1 = "000000".equals(bean.getRspCod()) ? 0 : 1;
                        msg.obj = result;
                    }
                } catch (Exception e) {
                    // Any exception from ocrCore or the parse ends here as one fixed failure text,
                    // and its detail goes only to printStackTrace.
                    if (callback != null) {
                        callback.fail("数据获取失败！");
                    }
                    if (mHandler != null) {
                        msg.arg1 = 1;
                        msg.obj = "获取数据失败！";
                    }
                    e.printStackTrace();
                } finally {
                    // Posting from finally gives one Message per run whenever a Handler was
                    // supplied.
                    if (mHandler != null) {
                        mHandler.sendMessage(msg);
                    }
                }

                return null;
            }


        }.execute();
    }
}
