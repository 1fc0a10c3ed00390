/*
 * Reply holder for ID card recognition: serial numbers, query status, response code and message,
 * transaction date, time and version, the card fields as an IDCardInfo, and per-field flags in a
 * nested InfoValidity. The info and validity objects are separate, and nothing in the code ties a
 * flag to its IDCardInfo value. The object fields start null and are filled through setters or
 * direct assignment.
 */
package com.welvirex.faceauth.bean;

public class XLIDCardInfoRespBean {

    public String paySerialNo;
    public String queryStatus;
    public String reqSerialNo;
    /**
     * This uses the same IDCardInfo type as IDCardDecryptDataBean.idCardOcrContent.
     */
    public IDCardInfo info;
    public String rspCod;
    public String rspMsg;
    public String transDate;
    public String transTime;
    public String version;
    /**
     * validity stays null until it is set, so reading any flag needs a null check on it first.
     */
    public InfoValidity validity;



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

    public IDCardInfo getInfo() {
        return info;
    }

    public void setInfo(IDCardInfo info) {
        this.info = info;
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

    public InfoValidity getValidity() {
        return validity;
    }

    public void setValidity(InfoValidity validity) {
        this.validity = validity;
    }

    /**
     * This is a non-static inner class, so each InfoValidity is bound to an enclosing
     * XLIDCardInfoRespBean and is created as resp.new InfoValidity().
     */
    public class InfoValidity{
        /**
         * Primitive booleans default to false, so a new InfoValidity reports every field as false
         * until it is set; for example, isName() returns false right after creation. A flag that
         * was never set therefore cannot be told apart from an explicit false.
         */
        public boolean address;//住址true/false
        public boolean sex;//性别true/false
        public boolean name;//姓名true/false
        public boolean birthday;//出生日期true/false
        public boolean cidno;//身份证号true/false
        public boolean authority;//机关true/false
        public boolean timelimit;//有限期true/false

        /**
         * The getters use the is prefix of JavaBeans boolean properties, and each setter is named
         * set plus the same property.
         */
        public boolean isAddress() {
            return address;
        }

        public void setAddress(boolean address) {
            this.address = address;
        }

        public boolean isAuthority() {
            return authority;
        }

        public void setAuthority(boolean authority) {
            this.authority = authority;
        }

        public boolean isBirthday() {
            return birthday;
        }

        public void setBirthday(boolean birthday) {
            this.birthday = birthday;
        }

        public boolean isCidno() {
            return cidno;
        }

        public void setCidno(boolean cidno) {
            this.cidno = cidno;
        }

        public boolean isName() {
            return name;
        }

        public void setName(boolean name) {
            this.name = name;
        }

        public boolean isSex() {
            return sex;
        }

        public void setSex(boolean sex) {
            this.sex = sex;
        }

        public boolean isTimelimit() {
            return timelimit;
        }

        public void setTimelimit(boolean timelimit) {
            this.timelimit = timelimit;
        }
    }


}
