/*
 * Requests an updated OCR license from a remote service on a background thread and reports the
 * result through a callback. getOCRLicense wraps the caller's oldLicense in an OCRLicReqBean and
 * serializes it to JSON. It encrypts that JSON with the public key and signs it with the private
 * key, then posts both in a BaseBean together with the stored operator and institution ids. The
 * response's encrypt field is decrypted and parsed into an OCRLicRespBean. On success the callback
 * receives only that bean's update data, not the whole bean; otherwise it receives an error code
 * and message.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.OCRLicReqBean;
import com.welvirex.faceauth.bean.OCRLicRespBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.inter.XLOCRLicenseCallback;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

/**
 * 获取OCR licenes文件参数接口
 */
public class XLOCRLicenseAPI {

    /**
     * 获取OCR license
     * @param xlOCRLicenseCallback 接口回调函数
     * @param context 上下文
     * @param oldLicense license标识
     */


    public static void getOCRLicense(final XLOCRLicenseCallback xlOCRLicenseCallback, final Context context,
                                     final String oldLicense) {

        // Raw AsyncTask: the Object returned by doInBackground is passed unchanged to
        // onPostExecute.
        AsyncTask asyncTask  = new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {


                // Remains null whenever an exception is thrown below, which onPostExecute reports
                // as a failure.
                OCRLicRespBean ocrLicRespBean = null;
                try{
                    String pri = PropertyUtil.getPrivateKey(context);
                    String publicKey = PropertyUtil.getPublicKey(context);

                    // The request body carries only the license id given by the caller; it may be
                    // null if the caller passes null.
                    OCRLicReqBean reqBean = new OCRLicReqBean();
                    reqBean.setLicenseId(oldLicense);
                    // This JSON string is both the plaintext that gets encrypted and the bytes
                    // that get signed, so the two must be taken from the same string.
                    String jsonStr = JSON.toJSONString(reqBean);
                    String  encrypt_str = RSAUtils.encryptByPublicKey(jsonStr, publicKey);
                    Logger.i("XLLog", "public key::"+publicKey);
                    BaseBean bean = new BaseBean();
                    bean.setOperId(PreUtil.getFinOperid(context));
                    bean.setInsId(PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "您的insid是："+PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "您的operid是："+PreUtil.getFinOperid(context));

                    // Signs the UTF-8 bytes of jsonStr and then Base64-encodes the signature
                    // without chunking to get the sign field.
                    byte[] rsa = RSAUtils.signRSA(jsonStr.getBytes("UTF-8"),false,"utf-8",pri);
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(rsa, false));

                    bean.setEncrypt(encrypt_str);
                    bean.setSign(sign);
                    String jsonStr2 = JSON.toJSONString(bean);
                    Logger.i("XLLog", "加密后的请求报文"+jsonStr2);
                    // A different endpoint from the face-license request, while the envelope and
                    // crypto steps stay the same.
                    String url = "https://sdk.service.example/openapi/v2json/license/updateLicense.do";//获取license的接口地址
                    String responJson =HttpUtil.getInstance().postJsonStr(url, jsonStr2);
                    ResponseBean response =JSON.parseObject(responJson, ResponseBean.class);//解析返回的bean
                    // Only the encrypt field of the response is decrypted; a missing response or
                    // field throws here and ends in the catch.
                    String resStr = RSAUtils.decryptByPrivateKey(response.getEncrypt(), pri);//服务器返回的加密数据，需要解密
                    Logger.i("XLLog", "服务器解密数据："+resStr);
                    ocrLicRespBean = JSON.parseObject(resStr, OCRLicRespBean.class);
                }catch (Exception e) {
                    // Exceptions are printed and swallowed, so the caller only sees the generic
                    // "-1" failure.
                    e.printStackTrace();
                }

                return  ocrLicRespBean;
            }

            @Override
            public void onPostExecute(Object o) {
                super.onPostExecute(o);

                // A null result covers both an exception in the background and a parse that
                // produced no bean.
                if(o == null){
                    xlOCRLicenseCallback.failed("-1", "请求失败！");
                }else{
                    OCRLicRespBean ocrLicRespBean = (OCRLicRespBean)o;
                    // "000000" is the only success code; any other value is forwarded to failed
                    // along with the server's message.
                    if("000000".equals(ocrLicRespBean.getRspCod())){
                        // Passes only the update-data part of the response, not the whole bean, to
                        // completed.
                        xlOCRLicenseCallback.completed(ocrLicRespBean.getOcrLicenseUpdateData());
                    }else{

                        xlOCRLicenseCallback.failed(ocrLicRespBean.getRspCod(), ocrLicRespBean.getRspMsg());
                    }
                }
            }
        };

        // Runs the task with no params; onPostExecute, and so the callback, executes on the main
        // thread.
        asyncTask.execute();
    }
}
