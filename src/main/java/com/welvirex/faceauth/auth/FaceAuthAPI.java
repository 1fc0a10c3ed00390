/*
 * Runs a face-to-ID match request on a new background thread and reports back through the caller's
 * Handler. The request bean holds the name and ID number. It is serialized to JSON, encrypted with
 * the public key from PropertyUtil and signed with the private key, then sent by HttpUtil together
 * with the image at filePath. The reply's encrypt field is decrypted with the same private key.
 * The Handler receives arg1 0 with the decrypted text, or arg1 2 with either the file_not_found
 * marker or a fixed failure string.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.FaceCardMatchBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

/**
 *Description:人脸比对接口
 **/
public class FaceAuthAPI {
    public static String errorMsg = "";

    public static void faceMatch(final String cardNo, final String cardName, final String filePath, final Handler mHandler, final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                FaceCardMatchBean bean = new FaceCardMatchBean("1.0", "04", "");
                bean.setReqSerialNo(AppToolUtil.getSerialNo());
                bean.setName(cardName);
                bean.setCidNo(cardNo);
                String prikey = PropertyUtil.getPrivateKey(context);
                String pupkey = PropertyUtil.getPublicKey(context);

                // Obtained before the try so the finally block can hand it to the Handler whether
                // the request succeeds or throws.
                Message msg = Message.obtain();
                try {

                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(bean),pupkey);

                    BaseBean requestBean = new BaseBean();
                    requestBean.setOperId(PreUtil.getFinOperid(context));
                    requestBean.setInsId(PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（人脸比对）您的insid是：" + PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（人脸比对）您的operid是：" + PreUtil.getFinOperid(context));

                    // Signs the same plaintext JSON that was encrypted above, so the bean must not
                    // change between the two serializations.
                    byte[] signBytes = RSAUtils.signRSA(JSON.toJSONString(bean).getBytes("UTF-8"),false,"utf-8",prikey);

                    String  sign = Base64Utils.encode(signBytes);
                    requestBean.setEncrypt(encrypt);
                    requestBean.setSign(sign);
                    String respStr = HttpUtil.getInstance().requestServer("https://sdk.faceauth.example/xlzxop/api/hackFaceQuery.do", filePath, requestBean, "hackCheckImg");

                    // This literal is checked before parsing because it is not JSON. The Handler
                    // gets it as obj with the same arg1 value, 2, as the exception path.
                    if ("file_not_found".equals(respStr)){
                        msg.arg1 = 2;
                        msg.obj = "file_not_found";
                    }else {
                        ResponseBean bean2 = JSON.parseObject(respStr,ResponseBean.class);
                        String dataStr = bean2.getEncrypt();
                        String decryptData = RSAUtils.decryptByPrivateKey(dataStr, prikey);
                        Logger.i("XLLog", "（人脸比对）请求返回的数据为："+decryptData);
                        msg.arg1 = 0;
                        msg.obj = decryptData;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.arg1 = 2;
                    msg.obj = "数据请求失败！";
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }
}
