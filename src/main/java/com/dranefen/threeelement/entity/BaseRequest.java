/*
 * Holds the three platform credentials that every ToolInter method builds and passes to URL next
 * to its request body; it is plain data with getters and setters and no checks.
 */
package com.dranefen.threeelement.entity;

/**
 * Describe:
 * 每个请求类中都需要填入平台生成的唯一标识，AESEnc 加密密文，MD5 加密密文
 */

public class BaseRequest {

    private String userID;//平台生成的唯一标识
    private String passwordEnc;//平台生成的 AESEnc 加密后的密文
    private String passwordMD5;//平台生成的 MD5 加密后的密文

    /**
     * Leaves all three fields null until the setters are called.
     */
    public BaseRequest() {
    }

    public BaseRequest(String userID, String passwordEnc, String passwordMD5) {
        this.userID = userID;
        this.passwordEnc = passwordEnc;
        this.passwordMD5 = passwordMD5;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPasswordEnc() {
        return passwordEnc;
    }

    public void setPasswordEnc(String passwordEnc) {
        this.passwordEnc = passwordEnc;
    }

    public String getPasswordMD5() {
        return passwordMD5;
    }

    public void setPasswordMD5(String passwordMD5) {
        this.passwordMD5 = passwordMD5;
    }
}
