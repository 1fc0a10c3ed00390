/*
 * Reply holder for license recognition: a response code and message, request and payment serial
 * numbers, and an inner OCRLicInfoBean carrying the license data, its md5 and its validity range.
 * All values are Strings kept as received. Nothing here checks licdataMd5 against licdata or
 * checks that fromDate comes before toDate.
 */
package com.welvirex.faceauth.bean;

/**
 * 证照识别结果Bean
 */
public class OCRLicRespBean {

    public String reqSerialNo;
    public String rspCod;
    public String rspMsg;
    public String paySerialNo;
    /**
     * OCRLicInfoBean is a non-static inner class, so each instance is bound to an enclosing
     * OCRLicRespBean and must be created through one, e.g. resp.new OCRLicInfoBean().
     */
    public OCRLicInfoBean ocrLicenseUpdateData;

    public String getRspCod() {
        return rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }


    public OCRLicInfoBean getOcrLicenseUpdateData() {
        return ocrLicenseUpdateData;
    }

    public void setOcrLicenseUpdateData(OCRLicInfoBean ocrLicenseUpdateData) {
        this.ocrLicenseUpdateData = ocrLicenseUpdateData;
    }

    public String getReqSerialNo() {
        return reqSerialNo;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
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

    /**
     * 证照信息
     */
    public class OCRLicInfoBean {
        public String licdata;

        public String getLicdata() {
            return licdata;
        }

        public void setLicdata(String licdata) {
            this.licdata = licdata;
        }

        public String getLicdataMd5() {
            return licdataMd5;
        }

        public void setLicdataMd5(String licdataMd5) {
            this.licdataMd5 = licdataMd5;
        }

        /**
         * This field is declared after its accessors; field order has no effect in Java, so the
         * getter and setter above still reach it.
         */
        public String licdataMd5;

        /**
         * 证照有效期至
         */
        public String toDate;
        /**
         * 证照有效期自
         */
        public String fromDate;

        public String getToDate() {
            return toDate;
        }

        public String getFromDate() {
            return fromDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

    }


}
