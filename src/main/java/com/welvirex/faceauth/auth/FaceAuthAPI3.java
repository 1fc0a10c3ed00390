/*
 * Compresses a face photo with Luban, then sends it with the holder's name and ID number to an ID
 * authentication service and delivers the decrypted reply to a Handler. compressImage writes the
 * compressed copy into the directory returned by getPath. On success, an AsyncTask runs ocrCore
 * off the main thread and posts its result from onPostExecute. ocrCore encrypts and signs the
 * request JSON through an RSAHelper loaded with the XL key pair, embeds the image as Base64, then
 * decodes and decrypts the server's reply. A failure in either compression or the request arrives
 * as an empty string in obj.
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
import com.welvirex.faceauth.bean.CardAuthBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.FileUtil;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAHelper;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *Description:人脸比对接口3
 **/
public class FaceAuthAPI3 {


    /**
     * Compresses the image first, then sends it. The handler gets one message, with no arg1 set;
     * if compression fails its obj is an empty string.
     */
    public static void faceAuth(final String filePath, final String name, final String cardNo, final Handler mHandler, final Context context){
        compressImage(filePath, name, cardNo, context, mHandler);
    }

    public static void compressImage(String filePath, final String name, final String cardNo, final Context context,final Handler mHandler){
        Luban.with(context)
                .load(filePath)
                .ignoreBy(15)
                .setTargetDir(getPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {

                        // Returns true for non-empty paths that do not end in .gif. The extension
                        // is checked in lower case, so .GIF is excluded as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(final File file) {
                        // The upload and the RSA work run in doInBackground, and onPostExecute
                        // sends the result to the Handler from the main thread.
                        new AsyncTask() {
                            @Override
                            public Object doInBackground(Object[] voids) {
                                // Starts empty, so an exception thrown by ocrCore still yields an
                                // empty-string result rather than null.
                                String s = "";
                                try {
                                    s = ocrCore(FileUtil.getBytes(file), context, name, cardNo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return s;

                            }

                            @Override
                            public void onPostExecute(Object o) {
                                super.onPostExecute(o);
                                Message msg = Message.obtain();
                                msg.obj = o.toString();
                                mHandler.sendMessage(msg);
                            }
                        }.execute();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.obj = "";
                        mHandler.sendMessage(msg);
                    }
                }).launch();
    }

    //创建并返回压缩图片的存放目录
    public static String getPath(){
        // The directory sits under the external storage root, and the returned path ends with a
        // slash so file names can be appended directly.
        String path = Environment.getExternalStorageDirectory()+"/xlliveness/"+"compress"+"/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so its result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {

        }
        return path;
    }

    //向服务器发送图片请求
    public static String ocrCore(byte[] bytes, Context context, String name, String idNumber) throws Exception{
        CardAuthBean certBean = new CardAuthBean();
        certBean.setSerialNo(AppToolUtil.getSerialNo());
        certBean.setName(name);
        certBean.setIdNumber(idNumber);
        certBean.setAuthType("04");

        // Reads keys through getXLPrivateKey and getXLPublicKey rather than the getters used by
        // the other requests in this package.
        String prikey = PropertyUtil.getXLPrivateKey(context);
        String pupkey = PropertyUtil.getXLPublicKey(context);

        //构建key
        RSAHelper rsaHelper = new RSAHelper();

        //第一步，加载key
        rsaHelper.initKey(prikey, pupkey);

        //第二步，用公钥加密传输的明文
        byte[] encryptBytes=rsaHelper.encryptRSA(JSON.toJSONString(certBean).getBytes("UTF-8"),false,"UTF-8");
        // Base64.DEFAULT wraps its output with line breaks, so the encrypted and signed strings
        // here are line-wrapped, unlike the non-chunked encoding used by the other requests.
        String encrypt = Base64.encodeToString(encryptBytes,Base64.DEFAULT);
        //构建请求参数
        BaseImageBean imageBean = new BaseImageBean();
        imageBean.setOperId(PreUtil.getFinOperid(context));
        imageBean.setInsId(PreUtil.getFinInsid(context));
        Logger.i("XLLog", "（人脸比对3）您的insid是：" + PreUtil.getFinInsid(context));
        Logger.i("XLLog", "（人脸比对3）您的operid是：" + PreUtil.getFinOperid(context));

        //第三步，用私钥文件对Data明文字符串做数字签名
        byte[] detythedCode = rsaHelper.signRSA(JSON.toJSONString(certBean).getBytes("UTF-8"),false,"UTF-8");
        String sign = Base64.encodeToString(detythedCode,Base64.DEFAULT);

        imageBean.setEncrypt(encrypt);
        imageBean.setSign(sign);
        // The compressed image bytes travel Base64-encoded inside the request bean rather than as
        // a file upload.
        String imgStr = Base64Utils.encode(bytes);
        imageBean.setImgDataStr(imgStr);

        String respStr = HttpUtil.getInstance().postImgStr("https://sdk.faceauth.example/xlzxop/certificate/idAuthAdvanced/simpleImg.do",imageBean, "imgData");

        ResponseBean responseBean = JSON.parseObject(respStr,ResponseBean.class);
        // The reply's encrypt field is Base64 text, so it is decoded before the helper decrypts
        // it.
        byte[] encrypedData = Base64.decode(responseBean.getEncrypt(),Base64.DEFAULT);
        byte[] decodedData = rsaHelper.decryptRSA(encrypedData, false,"UTF-8");
        String decryptData = new String(decodedData, "UTF-8");
        Logger.i("XLLog", "（人脸比对3）请求返回的数据为："+decryptData);
        return decryptData;
    }
}
