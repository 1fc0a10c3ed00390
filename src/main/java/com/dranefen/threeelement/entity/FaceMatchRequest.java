package com.dranefen.threeelement.entity;

/**
 * Describe: 人证核验请求对象 (Gson writes the field names as the JSON keys)
 */
public class FaceMatchRequest {

    private String name;//姓名
    private String credentCode;//身份证号码
    private String photo;//上送的图像照片BASE64

    public FaceMatchRequest(String name, String credentCode, String photo) {
        this.name = name;
        this.credentCode = credentCode;
        this.photo = photo;
    }
}
