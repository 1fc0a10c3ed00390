/*
 * Holds a face-authentication response: serial numbers, response code and message, plus
 * verifyScore, hackScore and validity. All scores are Strings, so callers must parse them before
 * any numeric threshold check.
 */
package com.welvirex.faceauth.bean;

public class FaceAuthResultBean {
    public String		paySerialNo;
    public String		rspMsg;
    public String		rspCod;
    public String		reqSerialNo;
    /**
     * Text as received, with no range check in this bean.
     */
    public String        verifyScore;
    public String 		hackScore;
    public String 		validity;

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

	public String getVerifyScore() {
		return verifyScore;
	}

	public void setVerifyScore(String verifyScore) {
		this.verifyScore = verifyScore;
	}

    public String getHackScore() {
        return hackScore;
    }

    public void setHackScore(String hackScore) {
        this.hackScore = hackScore;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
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
