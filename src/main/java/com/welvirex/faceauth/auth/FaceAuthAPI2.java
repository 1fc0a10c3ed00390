/*
 * Sends a second form of the face match request on a new background thread. The request carries
 * serial numbers, the request date and time, the name, the ID number and an image type. Its JSON
 * is encrypted with the public key and signed with the private key, and the image at imgPath is
 * uploaded under the recognitionPhoto field. The decrypted reply, or a fixed failure string, goes
 * to the Handler as obj. Keys come from PropertyUtil and the operator and institution IDs from
 * PreUtil.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.FaceCardMatchBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *Description:人脸比对接口2.0
 **/
public class FaceAuthAPI2 {

    public static String errorMsg = "";

    public static void faceMatch(final String cardNo, final String cardName, final String imgPath, final Handler mHandler, final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both formats are applied to the same Date below, so the 8-digit date and the
                // 6-digit time describe one instant even when the call runs across midnight.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdf1 = new SimpleDateFormat("HHmmss");
                FaceCardMatchBean bean = new FaceCardMatchBean("2.0", "04", "");
                bean.setVersion("1.0");
                bean.setSerialNo(AppToolUtil.getSerialNo());
                // serialNo and reqSerialNo are filled from two separate getSerialNo calls.
                bean.setReqSerialNo(AppToolUtil.getSerialNo());
                Date now = new Date();
                bean.setRequestDate(sdf.format(now));
                bean.setRequestTime(sdf1.format(now));
                bean.setName(cardName);
                bean.setCidNo(cardNo);
                bean.setImagetype("0");
                String prikey = PropertyUtil.getPrivateKey(context);
                String pupkey = PropertyUtil.getPublicKey(context);

                Message msg = Message.obtain();
                try {

                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(bean),pupkey);

                    BaseBean requestBean = new BaseBean();
                    requestBean.setOperId(PreUtil.getFinOperid(context));
                    requestBean.setInsId(PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（人脸比对2）您的insid是：" + PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（人脸比对2）您的operid是：" + PreUtil.getFinOperid(context));

                    byte[] signBytes = RSAUtils.signRSA(JSON.toJSONString(bean).getBytes("UTF-8"),false,"utf-8",prikey);

                    // Non-chunked Base64 (second argument false), so the signature string carries
                    // no line breaks.
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(signBytes, false));
                    requestBean.setEncrypt(encrypt);
                    requestBean.setSign(sign);
                    String respStr = HttpUtil.getInstance().requestServer("https://sdk.faceauth.example/xlzxop/api/picCompare.do", imgPath, requestBean, "recognitionPhoto");

                    // The reply is parsed directly. A non-JSON reply or a failed decryption throws
                    // and is handled by the catch block.
                    ResponseBean responseBean = JSON.parseObject(respStr,ResponseBean.class);
                    String decryptData = RSAUtils.decryptByPrivateKey(responseBean.getEncrypt(), prikey);
                    Logger.i("XLLog", "（人脸比对2）请求返回的数据为："+decryptData);
                    // arg1 is never set on either path, so it stays 0. The Handler can tell
                    // success from failure only by the content of obj.
                    msg.obj = decryptData;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.obj = "数据请求失败！";
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }
}
