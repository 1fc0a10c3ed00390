/*
 * Request bean that extends RequestBaseBean with one serialNo, which starts null because the
 * constructor only fills the inherited fields.
 */
package com.welvirex.faceauth.bean;

public class IDCardBean extends RequestBaseBean {
    public String serialNo;

    public IDCardBean(String version, String accessType, String relationId) {
        super(version, accessType, relationId);
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

}
