/*
 * Request body for the three-element check; ToolInter turns it into JSON with Gson, which reads
 * the fields directly, so their names become the JSON keys and no getters are needed.
 */
package com.dranefen.threeelement.entity;

/**
 * Describe: 三要素请求对象
 */

public class ThreeElementRequest {

    private String usc_code;//验证的信用码
    private String legal_person_name;//验证的法人姓名
    private String company_name;//验证的公司名称

    public ThreeElementRequest() {
    }

    public ThreeElementRequest(String usc_code, String legal_person_name, String company_name) {
        this.usc_code = usc_code;
        this.legal_person_name = legal_person_name;
        this.company_name = company_name;
    }
}
