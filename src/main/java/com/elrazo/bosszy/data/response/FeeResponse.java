/*
 * Serializable data holder for a fee rate reply. It holds a list of rate entries, and each entry
 * has a code, a description and several rates and amounts, all kept as strings. Both the outer
 * class and the entry class implement Serializable, so the whole reply can be put into an Android
 * Bundle or Intent as one object.
 */
package com.elrazo.bosszy.data.response;

import java.io.Serializable;
import java.util.List;

public class FeeResponse implements Serializable {

    /**
     * Null if never set, which callers must tell apart from an empty list before they iterate.
     */
    private List<SdataBean> sdata;

    public List<SdataBean> getSdata() {
        return sdata;
    }

    public void setSdata(List<SdataBean> sdata) {
        this.sdata = sdata;
    }

    /**
     * Must stay Serializable along with FeeResponse, or serializing a reply that holds entries
     * fails with NotSerializableException.
     */
    public static class SdataBean implements Serializable {

        /**
         * Identifies the rate entry and is kept as a string, with no parsing here.
         */
        private String rateCode;
        private String depict;
        /**
         * Rates are stored as text, so any arithmetic first needs an explicit parse, for example
         * new BigDecimal(loanFeeRate).
         */
        private String loanFeeRate;
        private String borrowFeeRate;
        /**
         * Kept as a string, like the rates around it.
         */
        private String capAmt;
        private String addFeeRate;
        /**
         * qrAlipay : 扫码费率(支付宝)
         * qrWechat : 扫码费率(微信)
         * qrUnionpayDepict : 二维码费率描述
         */

        private String qrAlipay;
        private String qrWechat;
        private String qrUnionpayDepict;

        public String getRateCode() {
            return rateCode;
        }

        public void setRateCode(String rateCode) {
            this.rateCode = rateCode;
        }

        public String getDepict() {
            return depict;
        }

        public void setDepict(String depict) {
            this.depict = depict;
        }

        public String getLoanFeeRate() {
            return loanFeeRate;
        }

        public void setLoanFeeRate(String loanFeeRate) {
            this.loanFeeRate = loanFeeRate;
        }

        public String getBorrowFeeRate() {
            return borrowFeeRate;
        }

        public void setBorrowFeeRate(String borrowFeeRate) {
            this.borrowFeeRate = borrowFeeRate;
        }

        public String getCapAmt() {
            return capAmt;
        }

        public void setCapAmt(String capAmt) {
            this.capAmt = capAmt;
        }

        public String getAddFeeRate() {
            return addFeeRate;
        }

        public void setAddFeeRate(String addFeeRate) {
            this.addFeeRate = addFeeRate;
        }

        public String getQrAlipay() {
            return qrAlipay;
        }

        public void setQrAlipay(String qrAlipay) {
            this.qrAlipay = qrAlipay;
        }

        public String getQrWechat() {
            return qrWechat;
        }

        public void setQrWechat(String qrWechat) {
            this.qrWechat = qrWechat;
        }

        public String getQrUnionpayDepict() {
            return qrUnionpayDepict;
        }

        public void setQrUnionpayDepict(String qrUnionpayDepict) {
            this.qrUnionpayDepict = qrUnionpayDepict;
        }
    }
}
