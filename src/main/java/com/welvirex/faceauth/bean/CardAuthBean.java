/*
 * Identity-check request data: name, ID number, image string, auth type, serial number and
 * validity start and end. Every field is a public String with matching getters and setters.
 */
package com.welvirex.faceauth.bean;

public class CardAuthBean {
    public String		name;
    public String		idNumber;
    public String		imgData;
    public String		authType;
    public String		serialNo;
	/**
	 * The validity start and end are kept as raw strings, and no format is checked here.
	 */
	public String		validFrom;
	public String		validEnd;

	public String getAuthType() {
		return authType;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getImgData() {
		return imgData;
	}

	public String getName() {
		return name;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getValidEnd() {
		return validEnd;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public void setImgData(String imgData) {
		this.imgData = imgData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setValidEnd(String validEnd) {
		this.validEnd = validEnd;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}
}
