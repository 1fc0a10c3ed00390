/*
 * Recognizes a business license image through a remote service. ocrCore builds an RSA-encrypted
 * and signed request carrying the image as Base64, posts it as JSON and decrypts the reply. Two
 * licenseOcr overloads drive it. One runs ocrCore on a new thread and reports through a Handler
 * Message. The other compresses the image with Luban first, then reaches ocrCore through ocrParse
 * and reports through ILicenseOcrResultCallback. Both treat the response code "000000" as success.
 */
package com.welvirex.faceauth.auth;

import static com.welvirex.faceauth.Constant.LOG_TAG;
import static com.welvirex.faceauth.Constant.OCR_FAIL;
import static com.welvirex.faceauth.Constant.OCR_SUCCESS;
import static com.welvirex.faceauth.Constant.XL_SERVER_URL;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseFileOpImageBean;
import com.welvirex.faceauth.bean.BusinessOCRBean;
import com.welvirex.faceauth.bean.BusinessOCRRespBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.inter.ILicenseOcrResultCallback;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAHelper;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BusinessLicenseAPI {


    /**
     * 通过压缩解析营业执照
     * @param picture 需要压缩的图片
     * @param activity activity
     * @param callback 回调
     */
    public static void compressImage(String picture, final Context activity, final ILicenseOcrResultCallback callback) {
        // Compression runs asynchronously, and the OCR request starts only from onSuccess. When
        // compression fails, onError reports the failure through the callback.
        Luban.with(activity)
                .load(picture)                     //传人要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setTargetDir(getPath())        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false excludes empty paths and GIF files from compression. The
                        // extension check is case-insensitive, so ".GIF" is excluded too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                         //压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                         //压缩成功后调用，返回压缩后的图片文件
                        ocrParse(file.getAbsolutePath(), callback, activity);

                    }

                    @Override
                    public void onError(Throwable e) {
                         //压缩失败后调用
                        callback.fail("数据获取失败！");
                        e.printStackTrace();
                    }
                }).launch();    //启动压缩
    }

    /**
     * Creates the compression folder under external storage if needed and returns its path with a
     * trailing slash. mkdirs returns false when the folder already exists, and the path is
     * returned either way.
     */
    public static String getPath() {
        String path = Environment.getExternalStorageDirectory()+"/welvirex/compress/";
        File fileF = new File(path);
        boolean mkdirs = fileF.mkdirs();
        if(mkdirs) {

        }
        return path;
    }

    /**
     * 营业执照调用服务器解析
     *
     * @param mHandler 回调
     */
    public static void licenseOcr(final String imgPath, final Handler mHandler, final Context context) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();

                try {

                    // ocrCore runs on this new thread rather than the caller's. The Handler then
                    // delivers the result to whatever thread its looper belongs to.
                    String ocr = ocrCore(imgPath, context);

                    BusinessOCRRespBean resp = JSON.parseObject(ocr,BusinessOCRRespBean.class);
                    if("000000".equals(resp.getRspCod())) {
                        message.arg1 = OCR_SUCCESS;
                        // Unlike BankDecryptAPI, obj holds the whole decrypted JSON text in both
                        // branches. The receiver therefore checks arg1 to tell success from
                        // failure and parses obj itself.
                        message.obj = ocr;
                    }else {
                        message.obj = ocr;
                        message.arg1 = OCR_FAIL;
                    }
                } catch (Exception e) {
                    message.arg1 = OCR_FAIL;
                    message.obj = "获取数据失败！";
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Builds the request from a BusinessOCRBean with a fresh serial number and auth type "04". It
     * encrypts and signs the bean's JSON with one RSAHelper loaded from the stored key pair. Both
     * byte arrays use android.util.Base64 with DEFAULT, which inserts line breaks, unlike the
     * Apache encoding in BankDecryptAPI. Any failure propagates as an exception to the caller.
     */
    public static String ocrCore(String imgPath, Context context) throws Exception{
        BusinessOCRBean baseBean = new BusinessOCRBean();
        baseBean.setSerialNo(AppToolUtil.getSerialNo());
        baseBean.setsAuthType("04");

        String xlPrivateKey = PropertyUtil.getXLPrivateKey(context);
        String xlPublicKey = PropertyUtil.getXLPublicKey(context);
        RSAHelper rsaHelper = new RSAHelper();
        // The same helper, holding this key pair, is used for encrypting, signing and decrypting
        // the reply.
        rsaHelper.initKey(xlPrivateKey, xlPublicKey);

        byte[] encodedata = rsaHelper.encryptRSA(JSON.toJSONString(baseBean).getBytes("UTF-8"), false,"UTF-8");
        String encrypt = Base64.encodeToString(encodedata, Base64.DEFAULT);

        //组装营业执照识别服务器参数
        BaseFileOpImageBean baseFileOpBean = new BaseFileOpImageBean();
        baseFileOpBean.setOperId(PreUtil.getXLOperid(context));
        baseFileOpBean.setInsId(PreUtil.getXLInsid(context));

        Logger.i(LOG_TAG, "（Business OCR）您的insid是：" + PreUtil.getXLInsid(context));
        Logger.i(LOG_TAG, "（Business OCR）您的operid是：" + PreUtil.getXLOperid(context));


        // The signature is computed over the same JSON text as the ciphertext.
        byte[] sign = rsaHelper.signRSA(JSON.toJSONString(baseBean).getBytes("UTF-8"), false, "UTF-8");
        String sEncode = Base64.encodeToString(sign, Base64.DEFAULT);

        baseFileOpBean.setEncrypt(encrypt);
        //SIGN
        baseFileOpBean.setSign(sEncode);
        //是否压缩
        baseFileOpBean.setCompressFlag("01");
        // The file at imgPath is read and Base64-encoded into the request. In the callback flow
        // this is the compressed copy written by Luban.
        baseFileOpBean.setImgStr(Base64Utils.encodeFile(imgPath));

        //发送HTTP请求
        String licenseReturn = HttpUtil.getInstance().postJsonStr(XL_SERVER_URL + "businessLicenseOcr.do", JSON.toJSONString(baseFileOpBean));

        //扫描正确结果的JSON
        ResponseBean rspBean = JSON.parseObject(licenseReturn, ResponseBean.class);
        // The reply's encrypt field is Base64-decoded and then decrypted. The resulting string is
        // the plain JSON that callers parse as BusinessOCRRespBean.
        byte[] decrypt = rsaHelper.decryptRSA(Base64.decode(rspBean.getEncrypt(), Base64.DEFAULT), false,"UTF-8");

        String result = new String(decrypt, "UTF-8");
        Logger.i(LOG_TAG, "（Business OCR）请求返回的数据长度为：" + result.length());
        return result;

    }

    /**
     * Calls callback.start in onPreExecute, then runs ocrCore in doInBackground and calls success
     * or fail from there. success and fail therefore run on the AsyncTask's worker thread. The
     * task returns null and defines no onPostExecute.
     */
    public static void ocrParse(final String imgPath, final ILicenseOcrResultCallback callback, final Context context) {
        new AsyncTask() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                callback.start();

            }

            @Override
            public Object doInBackground(Object[] params) {
                try {
                    String ocr = ocrCore(imgPath, context);

                    BusinessOCRRespBean resp = JSON.parseObject(ocr,BusinessOCRRespBean.class);
                    if("000000".equals(resp.getRspCod())) {
                        callback.success(ocr);
                    }else {
                        callback.fail(ocr);
                    }
                } catch (Exception e) {
                    callback.fail("数据获取失败！");
                    e.printStackTrace();
                }
                return null;
            }


        }.execute();
    }

    /**
     * 营业执照调用服务器解析
     *
     * @param callback 结果
     */
    public static void licenseOcr(final String imgPath, final ILicenseOcrResultCallback callback, final Context context) {
        // A null callback returns without compressing, since every result of this flow would be
        // delivered to it.
        if (callback == null) {
            return;
        }

        new AsyncTask() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public Object doInBackground(Object[] params) {
                // This only starts Luban's compression, so the task returns at once. The OCR
                // request begins later, from onSuccess through ocrParse.
                compressImage(imgPath, context, callback);

                return null;
            }
        }.execute();
    }

}
