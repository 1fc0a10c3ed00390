package com.dranefen.threeelement.entity;

/**
 * Describe: 营业执照识别请求对象: the licence photo (Base64) the service reads the licence from
 * (Gson writes the field name as the JSON key)
 */
public class BusinessLicenseRequest {

    private String image;

    public BusinessLicenseRequest(String image) {
        this.image = image;
    }
}
