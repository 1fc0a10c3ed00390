/*
 * Holds an auth-type string and a serial number for an OCR request; the getter and setter for
 * sAuthType keep the name's lowercase s.
 */
package com.welvirex.faceauth.bean;

public class BusinessOCRBean {

	public String	sAuthType;
	public String	serialNo;

	public String getSerialNo() {
		return serialNo;
	}

	public String getsAuthType() {
		return sAuthType;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setsAuthType(String sAuthType) {
		this.sAuthType = sAuthType;
	}
}
