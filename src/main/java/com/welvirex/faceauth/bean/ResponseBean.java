/*
 * Holder for a reply carried as two strings, encrypt and sign; nothing here decrypts or verifies
 * them.
 */
package com.welvirex.faceauth.bean;

public class ResponseBean {

    public String encrypt;
    public String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
