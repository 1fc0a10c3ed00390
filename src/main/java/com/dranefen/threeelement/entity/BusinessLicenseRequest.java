package com.dranefen.threeelement.entity;

/**
 * Describe: 营业执照验证请求对象 (Gson writes the field name as the JSON key)
 */
public class BusinessLicenseRequest {

    private String businessCode;

    public BusinessLicenseRequest(String businessCode) {
        this.businessCode = businessCode;
    }
}
