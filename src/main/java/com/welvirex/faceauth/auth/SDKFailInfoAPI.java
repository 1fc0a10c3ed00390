/*
 * Sends failure details from the SDK to the server without reporting anything back to the caller.
 * On a background thread it gathers the phone brand, system version, model and display metrics,
 * together with the face and target coordinates and a front/reverse type. It encrypts and signs
 * the JSON the same way as the other requests and posts the whole request bean as a JSON string.
 * The response is not read, and exceptions are only printed.
 */
package com.welvirex.faceauth.auth;

import android.app.Activity;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.DetectInfoReqBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

/**
 *Description:发送SDK失败信息
 **/
public class SDKFailInfoAPI {

    public static void failInfo(final Activity context, final String face_x, final String face_y, final String dst_x, final String dst_y, final String type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DetectInfoReqBean bean = new DetectInfoReqBean();
                    bean.setMobile_brand(AppToolUtil.getPhoneBrand());
                    bean.setVersion(AppToolUtil.getSystemVersion());
                    bean.setMobile_type(AppToolUtil.getSystemModel());
                    bean.setResolution(AppToolUtil.getDisplayMetrics(context));
                    bean.setFace_x(face_x);
                    bean.setFace_y(face_y);
                    bean.setTarget_x(dst_x);
                    // dst_x and dst_y are stored as the target coordinates.
                    bean.setTarget_y(dst_y);
                    bean.setFrontReverse(type);
                    // Key lookup sits inside the try, so any exception it raises is swallowed with
                    // the rest.
                    String prikey = PropertyUtil.getPrivateKey(context);
                    String pupkey = PropertyUtil.getPublicKey(context);
                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(bean),pupkey);
                    BaseBean reqBean = new BaseBean();
                    reqBean.setOperId(PreUtil.getFinOperid(context));
                    reqBean.setInsId(PreUtil.getFinInsid(context));
                    //用私钥文件对Data明文字符串做数字签名
                    byte[] detythedCode = RSAUtils.signRSA(JSON.toJSONString(bean).getBytes("UTF-8"),false,"utf-8",prikey);
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(detythedCode, false));
                    reqBean.setEncrypt(encrypt);
                    reqBean.setSign(sign);
                    // The return value of postJsonStr is discarded, so nothing reports whether the
                    // upload succeeded.
                    HttpUtil.getInstance().postJsonStr("https://sdk.faceauth.example/xlzxop/v2json/license/ocrBuriedPoint.do", JSON.toJSONString(reqBean));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
