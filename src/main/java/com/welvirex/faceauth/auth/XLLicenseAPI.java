/*
 * Fetches a face-recognition license from a remote service on a background thread and reports the
 * outcome through a callback. getLicense builds an AsyncTask. Its doInBackground encrypts an empty
 * JSON object with the public key and signs the same bytes with the private key, then sends both
 * in a BaseBean along with the stored operator and institution ids. It decrypts the response's
 * encrypt field with the private key and parses it into a LicenseRespBean. onPostExecute turns
 * that bean, or its absence, into a completed or failed call on the callback.
 */
package com.welvirex.faceauth.auth;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvirex.faceauth.bean.BaseBean;
import com.welvirex.faceauth.bean.LicenseRespBean;
import com.welvirex.faceauth.bean.ResponseBean;
import com.welvirex.faceauth.http.HttpUtil;
import com.welvirex.faceauth.inter.XLLicenseCallback;
import com.welvirex.faceauth.utils.Logger;
import com.welvirex.faceauth.utils.PreUtil;
import com.welvirex.faceauth.utils.PropertyUtil;
import com.welvirex.faceauth.utils.RSAUtils;

/**
 * 获取人脸识别licenes文件参数接口类
 *
 */
public class XLLicenseAPI {

	    /**
	     * 获取人脸识别license
	     * @param xlLicenseCallback 接口回调函数
	     * @param context 上下文
	     */

	public static void getLicense(final XLLicenseCallback xlLicenseCallback, final Context context) {

		// Raw, untyped AsyncTask: the Object returned by doInBackground is handed unchanged to
		// onPostExecute.
		AsyncTask asyncTask  = new AsyncTask() {
			@Override
			public Object doInBackground(Object[] params) {


    			// Stays null if any step below throws, and onPostExecute reports a null result as
    			// a failure.
    			LicenseRespBean licenseRespBean = null;
				try{
					String pri = PropertyUtil.getPrivateKey(context);
					String publicKey = PropertyUtil.getPublicKey(context);

					// This one string is both encrypted (for the encrypt field) and signed (for
					// the sign field), so both fields describe the same body.
					String jsonStr = "{}";
					String  encrypt_str = RSAUtils.encryptByPublicKey(jsonStr, publicKey);
					Logger.i("XLLog", "public key::"+publicKey);
					BaseBean bean = new BaseBean();
					bean.setOperId(PreUtil.getFinOperid(context));
					bean.setInsId(PreUtil.getFinInsid(context));
					Logger.i("XLLog", "您的insid是："+PreUtil.getFinInsid(context));
					Logger.i("XLLog", "您的operid是："+PreUtil.getFinOperid(context));

					// Signs the UTF-8 bytes of jsonStr; the signature is then Base64-encoded
					// unchunked (false) and turned into a UTF-8 string for the sign field.
					byte[] rsa = RSAUtils.signRSA(jsonStr.getBytes("UTF-8"),false,"utf-8",pri);
					String sign = StringUtils.newStringUtf8(Base64.encodeBase64(rsa, false));

					bean.setEncrypt(encrypt_str);
					bean.setSign(sign);
					String jsonStr2 = JSON.toJSONString(bean);
					Logger.i("XLLog", "加密后的请求报文"+jsonStr2);
					String url = "https://sdk.service.example/openapi/v2json/linkface/downLoadFile/fromUrlHttps.do";//获取license的接口地址
					String responJson =HttpUtil.getInstance().postJsonStr(url, jsonStr2);
					ResponseBean response =JSON.parseObject(responJson, ResponseBean.class);//解析返回的bean
					// Only the response's encrypt field is used; a missing response or field
					// raises an exception here that the catch below absorbs.
					String resStr = RSAUtils.decryptByPrivateKey(response.getEncrypt(), pri);//服务器返回的加密数据，需要解密
					Logger.i("XLLog", "服务器解密数据："+resStr);
					licenseRespBean = JSON.parseObject(resStr, LicenseRespBean.class);
				}catch (Exception e) {
					e.printStackTrace();
				}

				return  licenseRespBean;
			}

			@Override
			public void onPostExecute(Object o) {
				super.onPostExecute(o);

				// Null means no bean was produced, either because a step threw or because parsing
				// yielded nothing.
				if(o == null){
					xlLicenseCallback.failed("-1", "请求失败！");
				}else{
					LicenseRespBean licenseRespBean = (LicenseRespBean)o;
					// "000000" is the only code treated as success; any other code is passed to
					// failed together with the server's message.
					if("000000".equals(licenseRespBean.getRspCod())){
						xlLicenseCallback.completed(licenseRespBean);
					}else{

						xlLicenseCallback.failed(licenseRespBean.getRspCod(), licenseRespBean.getRspMsg());
					}
				}
			}
		};

		// Starts the task with no params; onPostExecute runs on the main thread, so both callback
		// methods run there too.
		asyncTask.execute();
	}
}
