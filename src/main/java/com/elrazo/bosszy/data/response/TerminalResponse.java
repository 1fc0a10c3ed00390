/*
 * Serializable data holder for a terminal list reply: a count plus an ArrayList of terminal
 * entries. Beside its status strings, each entry has a local isSelect flag, so selection is
 * recorded on the same objects that hold the reply data. Both classes are Serializable, so the
 * list can be passed whole between components.
 */
package com.elrazo.bosszy.data.response;

import java.io.Serializable;
import java.util.ArrayList;

public class TerminalResponse implements Serializable {

    /**
     * A reported count kept apart from termList. Nothing in this class keeps it equal to
     * termList.size(), so an empty list can still come with a non-zero count.
     */
    private int countNum;
    /**
     * Declared as ArrayList rather than List, so callers of the setter must supply that concrete
     * type. ArrayList is itself Serializable.
     */
    private ArrayList<TermListBean> termList;

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public ArrayList<TermListBean> getTermList() {
        return termList;
    }

    public void setTermList(ArrayList<TermListBean> termList) {
        this.termList = termList;
    }

    /**
     * Must stay Serializable, because serializing TerminalResponse also serializes termList and
     * every element in it.
     */
    public static class TermListBean implements Serializable {

        /**
         * The status fields are raw strings, and this class checks them against no set of allowed
         * values.
         */
        private String allotStatus;
        private String bindStatus;
        private String productType;
        private String salesmen;
        private String termNo;
        private String serialNo;

        // true 被选中 false 没有被选中
        private boolean isSelect;

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(String bindStatus) {
            this.bindStatus = bindStatus;
        }

        public String getTermNo() {
            return termNo;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public String getAllotStatus() {
            return allotStatus;
        }

        public void setAllotStatus(String allotStatus) {
            this.allotStatus = allotStatus;
        }


        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getSalesmen() {
            return salesmen;
        }

        public void setSalesmen(String salesmen) {
            this.salesmen = salesmen;
        }

        /**
         * Returns false unless setSelect(true) was called, because boolean fields start as false.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Changes only this entry. The flag is not transient, so it is serialized with the other
         * fields and a passed copy keeps its selection.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
