/*
 * Result holder for an ID card recognition reply: a response code and message, request and payment
 * serial numbers, a relation id, and the recognized card as an IDCardInfo. There is no constructor
 * and no check, so every field starts null and each getter returns whatever was last set.
 */
package com.welvirex.faceauth.bean;

public class IDCardDecryptDataBean {

    public String paySerialNo;
    public String rspCod;
    public String rspMsg;
    public String reqSerialNo;
    public String relationId;
    /**
     * This is the same IDCardInfo type that XLIDCardInfoRespBean.info uses, so card fields are
     * read the same way from either reply.
     */
    public IDCardInfo idCardOcrContent;

    public String getReqSerialNo() {
        return reqSerialNo;
    }

    public String getRspCod() {
        return rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public String getRelationId() {
        return relationId;
    }

    public IDCardInfo getIdCardOcrContent() {
        return idCardOcrContent;
    }

    public void setIdCardOcrContent(IDCardInfo idCardOcrContent) {
        this.idCardOcrContent = idCardOcrContent;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setReqSerialNo(String reqSerialNo) {
        this.reqSerialNo = reqSerialNo;
    }

    public void setRspCod(String rspCod) {
        this.rspCod = rspCod;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }
}
