/*
 * Sends ID card image bytes for OCR on a background thread and returns the recognized content to a
 * Handler. The request bean carries the relation ID stored in PreUtil and a serial number. Its
 * JSON is encrypted with the public key and signed with the private key. The image is
 * Base64-encoded into the request's imgDataStr field instead of being uploaded as a file. The
 * decrypted reply's rspCod picks arg1 0 with getIdCardOcrContent as obj, or arg1 1 with the
 * server's message or a fixed failure string.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseImageBean;
import com.welvirex.faceauth.bean.IDCardBean;
import com.welvirex.faceauth.bean.IDCardDecryptDataBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

public class IDCardDecryptAPI {
    /**
     * Set to the server's rspMsg when an OCR reply fails, and left unchanged otherwise. It is
     * shared by every call.
     */
    public static String errorMsg = "";

    /**
     * file holds the image content as bytes, not a path, and is encoded in memory.
     */
    public static void decryptData(final byte[] file, final Handler mHandler, final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                try {
                    IDCardBean bean = new IDCardBean("2.0", "04", PreUtil.getRelationId(context));
                    bean.setSerialNo(AppToolUtil.getSerialNo());
                    String prikey = PropertyUtil.getPrivateKey(context);
                    String pupkey = PropertyUtil.getPublicKey(context);
                    Logger.i("XLLog", "您的请求参数是：" + JSON.toJSONString(bean));
                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(bean),pupkey);
                    BaseImageBean imageBean = new BaseImageBean();
                    imageBean.setOperId(PreUtil.getFinOperid(context));
                    imageBean.setInsId(PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（身份证数据解密）您的insid是：" + PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（身份证数据解密）您的operid是：" + PreUtil.getFinOperid(context));
                    byte[] detythedCode = RSAUtils.signRSA(JSON.toJSONString(bean).getBytes("UTF-8"),false,"utf-8",prikey);
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(detythedCode, false));
                    imageBean.setEncrypt(encrypt);
                    imageBean.setSign(sign);
                    String imgStr = Base64Utils.encode(file);
                    imageBean.setImgDataStr(imgStr);
                    String respStr = HttpUtil.getInstance().postImgStr("https://sdk.faceauth.example/xlzxop/api/parse/idCard_ocr.do", imageBean, "imgDataStr");
                    // Logs the reply while it is still encrypted. After decryption only a notice
                    // is logged, not the ID card content.
                    Logger.i("XLLog", "（身份证服务器返回）请求返回的数据为："+respStr);
                    ResponseBean bean2 = JSON.parseObject(respStr,ResponseBean.class);
                    String dataStr = bean2.getEncrypt();
                    String decryptData = RSAUtils.decryptByPrivateKey(dataStr, prikey);
                    Logger.i("XLLog", "（身份证数据解密）请求返回的数据已解密");
                    IDCardDecryptDataBean dataBean = JSON.parseObject(decryptData,IDCardDecryptDataBean.class);
                    // Any code other than "000000", including a missing one, is reported as a
                    // failure with arg1 1.
                    if ("000000".equals(dataBean.getRspCod())){
                        msg.obj = dataBean.getIdCardOcrContent();
                        msg.arg1 = 0;
                    } else {
                        errorMsg = dataBean.getRspMsg();
                        msg.obj = errorMsg;
                        msg.arg1 = 1;
                    }
                } catch (Exception e) {
                    msg.arg1 = 1;
                    msg.obj = "获取数据失败！";
                    e.printStackTrace();
                } finally {
                    // Runs on every path through the try, so the Handler gets one message per
                    // call.
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }
}
