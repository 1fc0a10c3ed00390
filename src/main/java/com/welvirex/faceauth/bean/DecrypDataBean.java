/*
 * Holds a decrypted server response: serial numbers, response code and message, a query status,
 * confidence and score, transaction date and time, and a version. Every value is a String,
 * including confidence and score, so callers must parse them before comparing them as numbers.
 * Nothing in the bean itself checks or converts any field.
 */
package com.welvirex.faceauth.bean;

public class DecrypDataBean {
	public String		paySerialNo;
	public String		rspMsg;
	public String		rspCod;
	public String		reqSerialNo;
	public String        queryStatus;
	public String 		confidence;
	/**
	 * Kept as text exactly as received; no range or format is enforced here.
	 */
	public String 		score;
	/**
	 * Time and date are held in separate strings and are never combined or validated here.
	 */
	public String 		transTime;
	public String 		transDate;
	public String 		version;

	public String getQueryStatus() {
		return queryStatus;
	}

	public String getConfidence() {
		return confidence;
	}

	public void setConfidence(String confidence) {
		this.confidence = confidence;
	}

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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setQueryStatus(String queryStatus) {
		this.queryStatus = queryStatus;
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
