/*
 * Request envelope sent by the license calls: the operator and institution ids, the encrypted body
 * and the Base64 signature of that body. The license calls fill encrypt and sign from the same
 * plaintext, so the two must be set as a pair.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    // 机构号 操作员号
    public String operId;
    /**
     * Institution id, set from the value PreUtil stores, as is operId.
     */
    public String insId;
    // 加密后字符串
    public String encrypt;
    // 签名字符串
    public String sign;

    public String getEncrypt() {
        return encrypt;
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
