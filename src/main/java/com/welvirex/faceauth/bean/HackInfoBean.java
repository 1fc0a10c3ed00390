/*
 * Request bean that adds a serial number and its own version field to the three common request
 * fields it inherits from RequestBaseBean.
 */
package com.welvirex.faceauth.bean;

public class HackInfoBean extends RequestBaseBean {
    public String serialNo;
    public String version;

    /**
     * The version argument goes to the inherited sdkVersion, so the version field declared here
     * stays null until setVersion is called.
     */
    public HackInfoBean(String version, String accessType, String relationId) {
        super(version, accessType, relationId);
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVersion() {
        return version;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
