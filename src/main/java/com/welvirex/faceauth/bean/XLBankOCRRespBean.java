/*
 * Reply holder for bank card recognition: payment and request serial numbers, query status,
 * response code and message, transaction date, time and version, and the recognized card in a
 * nested BankInfo. XLBankCardRespBean has the same fields and uses this file's BankInfo for its
 * result. Every value is a String kept as received; every field starts null and nothing is
 * validated.
 */
package com.welvirex.faceauth.bean;

public class XLBankOCRRespBean {

    public String paySerialNo;
    public String queryStatus;
    public String reqSerialNo;
    /**
     * result stays null until it is set, so card fields can only be read after checking it.
     */
    public BankInfo result;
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

    public BankInfo getResult() {
        return result;
    }

    public void setResult(BankInfo result) {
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

    /**
     * BankInfo is a non-static inner class, so each instance keeps a reference to the
     * XLBankOCRRespBean it was made from. It must be created through one, e.g. resp.new
     * BankInfo(), and this also applies when filling XLBankCardRespBean.result.
     */
    public class BankInfo{
        /**
         * Field names use underscores and the accessors follow that spelling, e.g. getCard_number,
         * so any code that maps values by name must use these exact names.
         */
        public String bank_identification_number; //银行卡识别号码
        public String card_number; //银行卡号码
        public String card_type; //银行卡类型
        public String bank_name; //银行名称
        public String card_name; //银行卡名称
        /**
         * exitRotate is a String, not a boolean, so callers compare its text rather than test it
         * as a condition.
         */
        public String exitRotate; //图片是否旋转

        public String getBank_identification_number() {
            return bank_identification_number;
        }

        public void setBank_identification_number(String bank_identification_number) {
            this.bank_identification_number = bank_identification_number;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getExitRotate() {
            return exitRotate;
        }

        public void setExitRotate(String exitRotate) {
            this.exitRotate = exitRotate;
        }
    }
}
