/*
 * Request for a face-to-ID match. It adds the name, ID number, serial numbers, a version, request
 * date and time, and an image type to the operator, institution and sign values passed to
 * RequestBaseBean. The only constructor takes those three values, so they must be known when the
 * bean is created. The remaining fields start as null until their setters are called.
 */
package com.welvirex.faceauth.bean;

public class FaceCardMatchBean extends RequestBaseBean {

	public String			name;
	public String			cidNo;
	public String			serialNo;
	public String			version;
	/**
	 * Request date and time are separate strings, and their format is not checked here.
	 */
	public String			requestDate;
	public String			requestTime;
	public String			reqSerialNo;
	public String			imagetype;

    public FaceCardMatchBean(String operId,String insId,String sign){
        super(operId,insId,sign);
    }

	public String getCidNo() {
		return cidNo;
	}

	public String getImagetype() {
		return imagetype;
	}

	public String getName() {
		return name;
	}

	public String getReqSerialNo() {
		return reqSerialNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getVersion() {
		return version;
	}

	public void setCidNo(String cidNo) {
		this.cidNo = cidNo;
	}

	public void setImagetype(String imagetype) {
		this.imagetype = imagetype;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReqSerialNo(String reqSerialNo) {
		this.reqSerialNo = reqSerialNo;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
