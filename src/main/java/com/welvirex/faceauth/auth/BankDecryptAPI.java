/*
 * Sends a bank card image to the server for recognition on a new thread and reports the outcome
 * through a Handler Message. The request metadata is serialized to JSON, encrypted with the stored
 * public key and signed with the private key, and the image travels alongside as Base64. The
 * reply's encrypt field is decrypted with the same private key and parsed. arg1 carries
 * PARSE_SUCCESS or OCR_FAIL, obj carries the content or an error text, and arg2 carries the layout
 * on success.
 */
package com.welvirex.faceauth.auth;

import static com.welvirex.faceauth.Constant.LOG_TAG;
import static com.welvirex.faceauth.Constant.OCR_FAIL;
import static com.welvirex.faceauth.Constant.OS_TYPE;
import static com.welvirex.faceauth.Constant.PARSE_SUCCESS;
import static com.welvirex.faceauth.Constant.SDK_VERISON;
import static com.welvirex.faceauth.Constant.SERVER_URL;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BankDecryptDataBean;
import com.welvirex.faceauth.bean.BankReqBean;
import com.welvirex.faceauth.bean.BaseImageBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.utils.AppToolUtil;
import com.welvirex.faceauth.utils.Base64Utils;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

public class BankDecryptAPI {

    /**
     * Holds the last server error text. Because it is static, each failing call overwrites it for
     * the whole process, and it is written from the worker thread.
     */
    public static String errorMsg = "";


    /**
     * 请求银行卡数据解析
     *
     * @param file 银行卡图片数据
     * @param mHandler 接收结果的Handler
     * @param context 上下文
     */
    public static void decryptData(final byte[] file, final Handler mHandler,final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The message is filled by whichever branch runs and sent in the finally block. So
                // the Handler receives one message per call, including when an exception is
                // thrown.
                Message message = Message.obtain();
                try {
                    BankReqBean BankReqBean = new BankReqBean(SDK_VERISON, OS_TYPE, "");
                    BankReqBean.setSerialNo(AppToolUtil.getSerialNo());
                    String privateKey = PropertyUtil.getPrivateKey(context);
                    String publicKey = PropertyUtil.getPublicKey(context);
                    //公钥对json进行加密
                    String encrypt = RSAUtils.encryptByPublicKey(JSON.toJSONString(BankReqBean), publicKey);

                    BaseImageBean baseImageBean = new BaseImageBean();
                    baseImageBean.setOperId(PreUtil.getFinOperid(context));
                    baseImageBean.setInsId(PreUtil.getFinInsid(context));

                    Logger.i(LOG_TAG,"（银行卡数据解密）您的insid是："+PreUtil.getFinInsid(context));
                    Logger.i(LOG_TAG,"（银行卡数据解密）您的operid是："+PreUtil.getFinOperid(context));

                    // The signature covers the same JSON text that was encrypted, taken as UTF-8
                    // bytes. It is Base64-encoded unchunked, since isChunked is false, before
                    // being sent.
                    byte[] signByte = RSAUtils.signRSA(JSON.toJSONString(BankReqBean).getBytes("utf-8"), false, "utf-8", privateKey);
                    String sign = StringUtils.newStringUtf8(Base64.encodeBase64(signByte, false));

                    baseImageBean.setEncrypt(encrypt);
                    baseImageBean.setSign(sign);
                    String img = Base64Utils.encode(file);
                    //设置图片为base64编码
                    baseImageBean.setImgDataStr(img);
                    String bankReturn = HttpUtil.getInstance().postImgStr(SERVER_URL+"parse/bank_ocr.do", baseImageBean,"imgDataStr");

                    Logger.i(LOG_TAG,"（银行卡服务器返回）请求返回的数据为："+bankReturn);
                    // A null or malformed reply makes parsing or decryption throw. The catch block
                    // then reports it as a generic failure.
                    ResponseBean responseBean = JSON.parseObject(bankReturn,ResponseBean.class);
                    String decrypt = RSAUtils.decryptByPrivateKey(responseBean.getEncrypt(), privateKey);
                    Logger.i(LOG_TAG,"（银行卡数据解密）请求返回的数据长度为："+decrypt.length());
                    BankDecryptDataBean bankDecrypt = JSON.parseObject(decrypt,BankDecryptDataBean.class);
                    // A response code of "000000" is the only success case. Because the constant
                    // comes first, a null code falls into the failure branch instead of throwing.
                    if("000000".equals(bankDecrypt.getRspCod())) {
                        message.obj = bankDecrypt.getBankOcrContent();
                        message.arg1 = PARSE_SUCCESS;
                        // arg2 is set only on success. On failure it keeps the value 0 from
                        // Message.obtain.
                        message.arg2 = bankDecrypt.getLayout();
                    }else {
                        errorMsg = bankDecrypt.getRspMsg();
                        message.obj = errorMsg;
                        message.arg1 = OCR_FAIL;
                    }


                }catch (Exception e) {
                    // Any exception, from key loading through the request to decryption and
                    // parsing, ends here with OCR_FAIL and a fixed text. errorMsg is left
                    // unchanged in this case.
                    message.arg1 = OCR_FAIL;
                    message.obj = "获取数据失败！";
                    e.printStackTrace();
                }finally {
                    mHandler.sendMessage(message);
                }
            }
        }).start();

    }

}
