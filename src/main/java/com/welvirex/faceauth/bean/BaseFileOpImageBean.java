/*
 * Request envelope for image uploads: the operator and institution ids, the encrypted body, a
 * compress flag, the image as a string and a signature. Every field is a String, including the
 * flag, so callers must agree on its text values. Fields are public and also have getters and
 * setters, so code may read or write either way.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

public class BaseFileOpImageBean implements Serializable {
    // 机构号 操作员号
    public String operId;
    /**
     * Institution id, paired with operId above.
     */
    public String insId;
    // 加密后字符串
    public String encrypt;
    //压缩标志
    public String compressFlag;
    //图片数据字符串
    public String imgStr;
    // 签名字符串
    public String sign;

    public String getCompressFlag() {
        return compressFlag;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public String getImgStr() {
        return imgStr;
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

    public void setCompressFlag(String compressFlag) {
        this.compressFlag = compressFlag;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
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
