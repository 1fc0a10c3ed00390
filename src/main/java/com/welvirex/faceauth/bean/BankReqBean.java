/*
 * Request bean that adds a serial number to the operator, institution and sign fields passed up to
 * RequestBaseBean.
 */
package com.welvirex.faceauth.bean;

public class BankReqBean extends RequestBaseBean {
  //BODY字段终端序列号
  public                 String        serialNo;

	public BankReqBean(String operId,String insId,String sign){
		super(operId,insId,sign);
	}

	public String getSerialNo() {
		return serialNo;
	}
	
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
