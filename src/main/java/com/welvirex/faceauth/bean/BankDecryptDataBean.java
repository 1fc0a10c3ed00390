/*
 * Holds a bank-related server response: the standard code, message and serial-number fields, a
 * layout number and a nested BankInfoBean with the OCR content. Fields are public and also have
 * getters and setters.
 */
package com.welvirex.faceauth.bean;

public class BankDecryptDataBean {
	public String		paySerialNo;
	public String		rspMsg;
	public String		rspCod;
	public String		reqSerialNo;
	public String 		relationId;

	/**
	 * A primitive int, so it reads 0 when never set, unlike the String fields, which read null.
	 */
	public int layout;
	/**
	 * A nested object, so it is null unless the response sets it.
	 */
	public BankInfoBean bankOcrContent;

	public String getPaySerialNo() {
		return paySerialNo;
	}
	
	public String getRspMsg() {
		return rspMsg;
	}
	
	public String getRspCod() {
		return rspCod;
	}
	
	public String getReqSerialNo() {
		return reqSerialNo;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public BankInfoBean getBankOcrContent() {
		return bankOcrContent;
	}

	public void setBankOcrContent(BankInfoBean bankOcrContent) {
		this.bankOcrContent = bankOcrContent;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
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

	public void setReqSerialNo(String reqSerialNo) {
		this.reqSerialNo = reqSerialNo;
	}
}
