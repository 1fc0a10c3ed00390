/*
 * Sends an image to a hack detection service on a background thread and reports the outcome to a
 * Handler. The request bean gets a serial number and is serialized to JSON, encrypted with the
 * public key and signed with the private key. The image at imgPath is uploaded under the
 * hackCheckImg field. The decrypted reply is parsed into a DecrypDataBean whose rspCod picks the
 * message: arg1 0 with the score, or arg1 1 with the server's message or a fixed failure string.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.DecrypDataBean;
import com.welvirex.faceauth.bean.HackInfoBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

/**
 *Description:防hack检查
 **/
public class HackAuthAPI {

    /**
     * Holds the rspMsg of the last failed check. It is shared by all calls and is not cleared on
     * success.
     */
    public static String errorMsg = "";

    public static void checkHack(final String imgPath, final Handler mHandler, final Context context){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Key loading and bean building sit inside the try, so any exception still ends
                // with exactly one message sent in finally.
                Message msg = Message.obtain();
                try {
                    HackInfoBean bean = new HackInfoBean("2.0", "04", "");
                    bean.setVersion("1.0");
                    bean.setSerialNo(AppToolUtil.getSerialNo());
                    String prikey = PropertyUtil.getPrivateKey(context);
                    String pupkey = PropertyUtil.getPublicKey(context);
                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(bean),pupkey);
                    Logger.i("XLLog", "public key::" + pupkey);
                    Logger.i("XLLog", "加密的报文" + JSON.toJSONString(bean));
                    BaseBean requestBean = new BaseBean();
                    requestBean.setOperId(PreUtil.getFinOperid(context));
                    requestBean.setInsId(PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（防hack）您的insid是：" + PreUtil.getFinInsid(context));
                    Logger.i("XLLog", "（防hack）您的operid是：" + PreUtil.getFinOperid(context));
                    //用私钥文件对Data明文字符串做数字签名
                    byte[] detythedCode = RSAUtils.signRSA(JSON.toJSONString(bean).getBytes("UTF-8"),false,"utf-8",prikey);
                    // Non-chunked Base64 keeps the signature on a single line.
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(detythedCode, false));
                    requestBean.setEncrypt(encrypt);
                    requestBean.setSign(sign);
                    Logger.i("XLLog", "加密后的请求报文" + JSON.toJSONString(requestBean));
                    String respStr = HttpUtil.getInstance().requestServer("https://sdk.faceauth.example/xlzxop/api/newHackDetect.do", imgPath, requestBean, "hackCheckImg");
                    ResponseBean bean2 = JSON.parseObject(respStr,ResponseBean.class);
                    String dataStr = bean2.getEncrypt();
                    String decryptData = RSAUtils.decryptByPrivateKey(dataStr, prikey);
                    Logger.i("XLLog", "（防hack）请求返回的数据为："+decryptData);
                    DecrypDataBean bean1 = JSON.parseObject(decryptData,DecrypDataBean.class);
                    // Only rspCod "000000" counts as success; any other code, including null, goes
                    // to the failure branch.
                    if ("000000".equals(bean1.getRspCod())) {
                        msg.arg1 = 0;
                        // obj is whatever getScore returns, passed on without conversion.
                        msg.obj = bean1.getScore();
                    } else {
                        errorMsg = bean1.getRspMsg();
                        msg.obj = errorMsg;
                        msg.arg1 = 1;
                    }
                } catch (Exception e) {
                    msg.arg1 = 1;
                    msg.obj = "获取数据失败！";
                    e.printStackTrace();
                } finally {
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }
}
