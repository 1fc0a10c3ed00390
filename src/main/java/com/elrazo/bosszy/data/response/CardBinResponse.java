/*
 * Data holder for a card BIN lookup reply. The outer object wraps a single sdata record whose
 * fields describe the issuer and the card, and only the id is typed as int.
 */
package com.elrazo.bosszy.data.response;

public class CardBinResponse {

    /**
     * Null until set, so check it before reading any of the nested fields.
     */
    private SdataBean sdata;

    public SdataBean getSdata() {
        return sdata;
    }

    public void setSdata(SdataBean sdata) {
        this.sdata = sdata;
    }

    /**
     * Nested record for the lookup result. Every field except id is a string, so values such as
     * cardLen and bankNum stay as text and are not parsed.
     */
    public static class SdataBean {

        /**
         * Reads 0 if never set, while the string fields read null.
         */
        private int id;
        private String cardBin;
        private String issName;
        private String cardType;
        private String bankNum;
        /**
         * Kept as text, so comparing it with the length of a card number needs an explicit parse
         * first.
         */
        private String cardLen;
        private String issEn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardBin() {
            return cardBin;
        }

        public void setCardBin(String cardBin) {
            this.cardBin = cardBin;
        }

        public String getIssName() {
            return issName;
        }

        public void setIssName(String issName) {
            this.issName = issName;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getCardLen() {
            return cardLen;
        }

        public void setCardLen(String cardLen) {
            this.cardLen = cardLen;
        }

        public String getIssEn() {
            return issEn;
        }

        public void setIssEn(String issEn) {
            this.issEn = issEn;
        }
    }
}
