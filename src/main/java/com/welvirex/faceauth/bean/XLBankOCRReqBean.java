/*
 * Request body for bank card recognition, with a serial number, an auth type, and a request date,
 * time and version. serialNo and sAuthType start null. The other three start as fixed literals and
 * are sent unchanged unless their setters replace them.
 */
package com.welvirex.faceauth.bean;

public class XLBankOCRReqBean {

    public String serialNo;
    public String sAuthType;
    public String requestDate = "20181121";
    public String requestTime = "211506";
    public String version = "1.0";

    public String getRequestDate() {
        return requestDate;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The accessor names keep the field's lowercase s, giving getsAuthType and setsAuthType.
     */
    public String getsAuthType() {
        return sAuthType;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setsAuthType(String sAuthType) {
        this.sAuthType = sAuthType;
    }
}
