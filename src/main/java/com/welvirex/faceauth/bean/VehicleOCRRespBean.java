/*
 * Reply holder for vehicle license recognition: a response code and message, request and payment
 * serial numbers, and the recognized fields in a nested VehicleInfo. The outer fields start null,
 * while every VehicleInfo field starts as an empty string. A missing outer value therefore reads
 * as null, but a missing vehicle value reads as "". All values are Strings with no parsing.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

/**
 * Both this response class and the nested VehicleInfo implement Serializable.
 */
public class VehicleOCRRespBean implements Serializable {

    public String rspCod;
    public String rspMsg;
    public String reqSerialNo;
    public String paySerialNo;
    /**
     * drivingLicenseInfo stays null until it is set, so callers reading vehicle fields need to
     * check it first, even though the inner fields default to empty.
     */
    public VehicleInfo drivingLicenseInfo;

    public VehicleInfo getDrivingLicenseInfo() {
        return drivingLicenseInfo;
    }

    public void setDrivingLicenseInfo(VehicleInfo drivingLicenseInfo) {
        this.drivingLicenseInfo = drivingLicenseInfo;
    }

    public String getPaySerialNo() {
        return paySerialNo;
    }

    public void setPaySerialNo(String paySerialNo) {
        this.paySerialNo = paySerialNo;
    }

    public String getReqSerialNo() {
        return reqSerialNo;
    }

    public void setReqSerialNo(String reqSerialNo) {
        this.reqSerialNo = reqSerialNo;
    }

    public String getRspCod() {
        return rspCod;
    }

    public void setRspCod(String rspCod) {
        this.rspCod = rspCod;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }
    /**
     * As a non-static inner class, each VehicleInfo holds a reference to its enclosing
     * VehicleOCRRespBean. It must be created through one, e.g. resp.new VehicleInfo(), and
     * serializing it also serializes that enclosing response.
     */
    public class VehicleInfo implements Serializable {
        /**
         * Because of the empty-string defaults, getters return "" rather than null when a value
         * was never set; an explicit setter call with null still makes the getter return null.
         */
        public String engineNo = "";//发动机号
        public String vtype = "";//车辆类型
        public String owner = "";//所有人
        public String address = "";//住址
        public String model = "";//品牌型号
        public String vin = "";//车架号
        public String plateNo = "";//车牌号
        public String useCharacter = ""; //使用性质
        /**
         * registerDate and issueDate are plain strings, not parsed into dates.
         */
        public String registerDate = ""; //注册日期
        public String issueDate = ""; //发证日期

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getUseCharacter() {
            return useCharacter;
        }

        public void setUseCharacter(String useCharacter) {
            this.useCharacter = useCharacter;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVtype() {
            return vtype;
        }

        public void setVtype(String vtype) {
            this.vtype = vtype;
        }
    }
}
