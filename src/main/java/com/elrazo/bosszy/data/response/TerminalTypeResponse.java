/*
 * Serializable data holder for terminal pricing. It wraps one DataBean that pairs BuyOffAmt and
 * ServiceAmt values for pos and for smartPos, all kept as strings.
 */
package com.elrazo.bosszy.data.response;

import java.io.Serializable;

public class TerminalTypeResponse implements Serializable {

    /**
     * Null until set, so check it before calling getters on the nested amounts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so the outer response can be serialized whole. The amounts are strings, so
     * adding them needs an explicit parse, for example with BigDecimal.
     */
    public static class DataBean implements Serializable {

        private String posBuyOffAmt;
        private String posServiceAmt;
        private String smartPosBuyOffAmt;
        private String smartPosServiceAmt;

        public String getSmartPosServiceAmt() {
            return smartPosServiceAmt;
        }

        public void setSmartPosServiceAmt(String smartPosServiceAmt) {
            this.smartPosServiceAmt = smartPosServiceAmt;
        }

        public String getPosServiceAmt() {
            return posServiceAmt;
        }

        public void setPosServiceAmt(String posServiceAmt) {
            this.posServiceAmt = posServiceAmt;
        }

        public String getSmartPosBuyOffAmt() {
            return smartPosBuyOffAmt;
        }

        public void setSmartPosBuyOffAmt(String smartPosBuyOffAmt) {
            this.smartPosBuyOffAmt = smartPosBuyOffAmt;
        }

        public String getPosBuyOffAmt() {
            return posBuyOffAmt;
        }

        public void setPosBuyOffAmt(String posBuyOffAmt) {
            this.posBuyOffAmt = posBuyOffAmt;
        }
    }
}
