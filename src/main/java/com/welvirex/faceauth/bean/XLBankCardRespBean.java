/*
 * Reply holder for a bank card query, with the same nine fields as XLBankOCRRespBean: serial
 * numbers, query status, response code and message, transaction date, time and version, and the
 * card result. Every value is kept as received, and every field starts null.
 */
package com.welvirex.faceauth.bean;

public class XLBankCardRespBean {

    public String paySerialNo;
    public String queryStatus;
    public String reqSerialNo;
    /**
     * The result reuses XLBankOCRRespBean.BankInfo, a non-static inner class. Each BankInfo stored
     * here is therefore bound to an XLBankOCRRespBean instance, not to this bean, and is created
     * as ocr.new BankInfo().
     */
    public XLBankOCRRespBean.BankInfo result;
    public String rspCod;
    public String rspMsg;
    public String transDate;
    public String transTime;
    public String version;

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public String getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(String queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getReqSerialNo() {
        return reqSerialNo;
    }

    public void setReqSerialNo(String reqSerialNo) {
        this.reqSerialNo = reqSerialNo;
    }

    public XLBankOCRRespBean.BankInfo getResult() {
        return result;
    }

    public void setResult(XLBankOCRRespBean.BankInfo result) {
        this.result = result;
    }

    public String getRspCod() {
        return rspCod;
    }

    public void setRspCod(String rspCod) {
        this.rspCod = rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
