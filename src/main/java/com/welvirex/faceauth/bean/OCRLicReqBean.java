/*
 * Request body with one field, licenseId, which stays null until setLicenseId is called.
 */
package com.welvirex.faceauth.bean;

/**
 * 证照识别请求Bean
 */
public class OCRLicReqBean {

    public String licenseId;

    public String getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(String licenseId) {
        this.licenseId = licenseId;
    }

}
