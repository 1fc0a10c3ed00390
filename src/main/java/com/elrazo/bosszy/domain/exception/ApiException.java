/*
 * Checked exception that carries an interface return code, kept separately from the description,
 * which becomes the exception message.
 */
package com.elrazo.bosszy.domain.exception;

/**
 * 接口异常
 */
public class ApiException extends Exception {
    /**
     * 接口返回码
     */
    private String rspCode;

    public ApiException(String rspCode, String rspDesc) {
        super(rspDesc);
        this.rspCode = rspCode;
    }

    public String getCode() {
        return rspCode;
    }

    public void setCode(String rspCode) {
        this.rspCode = rspCode;
    }
}
