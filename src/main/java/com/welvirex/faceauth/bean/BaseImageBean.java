/*
 * Request envelope that adds an image-data string to the operator and institution ids, the
 * encrypted body and the signature. It is like BaseBean but with an image field, and every field
 * is a public String with matching getters and setters.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

public class BaseImageBean implements Serializable{
	// 机构号 操作员号
	public String operId;
	/**
	 * Institution id, paired with operId above.
	 */
	public String insId;
	// 加密后字符串
	public String encrypt;
	//图片数据的字符串
	public String imgDataStr;
	// 签名字符串
	public String sign;

	public String getEncrypt() {
		return encrypt;
	}

	public String getImgDataStr() {
		return imgDataStr;
	}

	public String getInsId() {
		return insId;
	}

	public String getOperId() {
		return operId;
	}

	public String getSign() {
		return sign;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public void setImgDataStr(String imgDataStr) {
		this.imgDataStr = imgDataStr;
	}

	public void setInsId(String insId) {
		this.insId = insId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
