/*
 * Plain holder for the fields read from an ID card, shared by IDCardDecryptDataBean and
 * XLIDCardInfoRespBean. Every field is a public String with a matching getter and setter, so it
 * can be filled by direct assignment or through setters. Nothing is parsed or checked, and unset
 * fields stay null.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

/**
 * Implementing Serializable works without extra code here because every field is a String, which
 * is itself Serializable.
 */
public class IDCardInfo implements Serializable {
    public String address;
    /**
     * The birth date is split into day, month and year as three separate strings, so a caller that
     * needs one date must join them itself.
     */
    public String day;
    public String gender;
    public String idCardNo;
    public String image_crop;
    public String issuingAuthority;
    public String month;
    public String name;
    public String nation;
    /**
     * timeLimit is held as one string; it is not split into a start and an end.
     */
    public String timeLimit;
    public String year;


    public String getAddress() {
        return address;
    }

    public String getDay() {
        return day;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getImage_crop() {
        return image_crop;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getYear() {
        return year;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setImage_crop(String image_crop) {
        this.image_crop = image_crop;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
