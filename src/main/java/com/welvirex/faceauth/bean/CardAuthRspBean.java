/*
 * Card-auth response carrying the serial number, response code, message and a result. result is a
 * String, so callers compare its text, not a boolean.
 */
package com.welvirex.faceauth.bean;

public class CardAuthRspBean {
    public String		paySerialNo;
    public String		rspMsg;
    public String		rspCod;
    public String		result;
    public String		serialNo;

	public String getPaySerialNo() {
		return paySerialNo;
	}

	public String getRspMsg() {
		return rspMsg;
	}

	public String getRspCod() {
		return rspCod;
	}

	public String getResult() {
		return result;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setPaySerialNo(String paySerialNo) {
		this.paySerialNo = paySerialNo;
	}

	public void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	public void setRspCod(String rspCod) {
		this.rspCod = rspCod;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
