/*
 * Gson fills this class from the face-match reply body, matching each JSON key to the field of the
 * same name, so renaming a field silently stops it from being read. ToolInter reads only result,
 * similarity and result_detail; every other field is carried for callers. Any key absent from the
 * reply leaves its field null.
 */
package com.dranefen.threeelement.entity;

/**
 * 人脸核验，比对分数
 */

public class FaceMatchResponse {

    /**
     * result : 00 表示比对成功
     * idphoto : 图片base64
     * reqID : 客户侧唯一标识
     * balance : 账户余额
     * result_detail : 比对结果描述
     * result_sex : 性别
     * result_edu_lev : 学历
     * result_time : 比对时间
     * idcard_info : 摘要信息
     * ciphertext : 回执信息
     * biz_sequence_id : 客户侧订单号
     * depositBank : 开户行地址
     * extension : 扩展信息
     * picture : 比对结果
     * result_msg : 供调试使用
     * similarity : 分数
     * accountType : 账户类型
     */

    private String result;
    /**
     * The fields below keep the reply's key spelling, mixed snake_case and camelCase, because Gson
     * matches by exact field name and nothing here renames them.
     */
    private String idphoto;
    private String idcard_detail_info;
    private String reqID;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a map for an object, a
     * list for an array, a Double for a number, a String for text.
     */
    private Object user_id_info;
    private String version;
    private String ca_cert;
    private String balance;
    /**
     * ToolInter uses this as the failure message whenever result is not "00".
     */
    private String result_detail;
    private String result_sex;
    private String result_edu_lev;
    private String result_time;
    private String dn;
    private String idcard_info;
    private String ciphertext;
    private String biz_sequence_id;
    private String depositBank;
    private String result_location;
    private String extension;
    private String picture;
    private String appEidCode;
    private String result_msg;
    private String attach;
    private String location_similarity;
    /**
     * Kept as a String and not parsed; ToolInter hands this text to onSuccess unchanged when
     * result is "00".
     */
    private String similarity;
    private String accountType;

    /**
     * Declared apart from the other fields, but Gson maps it the same way, by its exact name.
     */
    private String result_dob;

    public String getResult_dob() {
        return result_dob;
    }

    public void setResult_dob(String result_dob) {
        this.result_dob = result_dob;
    }

    /**
     * ToolInter compares this with "00" using "00".equals, so a null result counts as a failure
     * rather than throwing.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIdphoto() {
        return idphoto;
    }

    public void setIdphoto(String idphoto) {
        this.idphoto = idphoto;
    }

    public String getIdcard_detail_info() {
        return idcard_detail_info;
    }

    public void setIdcard_detail_info(String idcard_detail_info) {
        this.idcard_detail_info = idcard_detail_info;
    }

    public String getReqID() {
        return reqID;
    }

    public void setReqID(String reqID) {
        this.reqID = reqID;
    }

    /**
     * Callers must check the runtime type before casting, since the value's class follows the JSON
     * that arrived.
     */
    public Object getUser_id_info() {
        return user_id_info;
    }

    public void setUser_id_info(Object user_id_info) {
        this.user_id_info = user_id_info;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCa_cert() {
        return ca_cert;
    }

    public void setCa_cert(String ca_cert) {
        this.ca_cert = ca_cert;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getResult_detail() {
        return result_detail;
    }

    public void setResult_detail(String result_detail) {
        this.result_detail = result_detail;
    }

    public String getResult_sex() {
        return result_sex;
    }

    public void setResult_sex(String result_sex) {
        this.result_sex = result_sex;
    }

    public String getResult_edu_lev() {
        return result_edu_lev;
    }

    public void setResult_edu_lev(String result_edu_lev) {
        this.result_edu_lev = result_edu_lev;
    }

    public String getResult_time() {
        return result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public String getDn() {
        return dn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public String getIdcard_info() {
        return idcard_info;
    }

    public void setIdcard_info(String idcard_info) {
        this.idcard_info = idcard_info;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public void setCiphertext(String ciphertext) {
        this.ciphertext = ciphertext;
    }

    public String getBiz_sequence_id() {
        return biz_sequence_id;
    }

    public void setBiz_sequence_id(String biz_sequence_id) {
        this.biz_sequence_id = biz_sequence_id;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getResult_location() {
        return result_location;
    }

    public void setResult_location(String result_location) {
        this.result_location = result_location;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getAppEidCode() {
        return appEidCode;
    }

    public void setAppEidCode(String appEidCode) {
        this.appEidCode = appEidCode;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getLocation_similarity() {
        return location_similarity;
    }

    public void setLocation_similarity(String location_similarity) {
        this.location_similarity = location_similarity;
    }

    /**
     * Returns null when the reply has no similarity key, and ToolInter would then pass null as the
     * success message.
     */
    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Like every setter here, this one is not used by Gson, which writes the fields directly by
     * reflection.
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
