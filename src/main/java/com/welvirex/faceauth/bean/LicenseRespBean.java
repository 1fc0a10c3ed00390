/*
 * Reply holder for a license request: a response code and message, the license data, its start and
 * expiry times, and an md5 value. All six fields are Strings kept as received; nothing here parses
 * the times or compares md5 with lic_data, so any such check is left to the caller.
 */
package com.welvirex.faceauth.bean;

public class LicenseRespBean {
    public String start_time;
    public String lic_data;
    public String expired_time;
    public String rspCod;
    public String rspMsg;
    public String md5;

    public String getExpired_time() {
        return expired_time;
    }

    public String getLic_data() {
        return lic_data;
    }

    public String getMd5() {
        return md5;
    }

    public String getRspCod() {
        return rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public void setLic_data(String lic_data) {
        this.lic_data = lic_data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setRspCod(String rspCod) {
        this.rspCod = rspCod;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
