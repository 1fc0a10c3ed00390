/*
 * Holds the response for a business-licence OCR call. It carries the standard serial, code and
 * message fields and nests a ResultInfo, which in turn holds a BusinessLicInfo with the licence
 * details. Both nested types are non-static inner classes, so creating one needs an instance of
 * the outer bean.
 */
package com.welvirex.faceauth.bean;

import java.io.Serializable;

public class BusinessOCRRespBean implements Serializable {
		public String		paySerialNo;
		public String		rspMsg;
		public String		rspCod;
		public String		reqSerialNo;
		/**
		 * Null unless the response carries a result object, so callers must check it before
		 * reading baseInfo.
		 */
		public ResultInfo result;


		public String getPaySerialNo() {
			return paySerialNo;
		}

		public String getReqSerialNo() {
			return reqSerialNo;
		}

		public ResultInfo getResult() {
			return result;
		}

		public String getRspCod() {
			return rspCod;
		}

		public String getRspMsg() {
			return rspMsg;
		}

		public void setPaySerialNo(String paySerialNo) {
			this.paySerialNo = paySerialNo;
		}

		public void setReqSerialNo(String reqSerialNo) {
			this.reqSerialNo = reqSerialNo;
		}

		public void setResult(ResultInfo result) {
			this.result = result;
		}

		public void setRspCod(String rspCod) {
			this.rspCod = rspCod;
		}

		public void setRspMsg(String rspMsg) {
			this.rspMsg = rspMsg;
		}

		/**
		 * Non-static and Serializable: serializing it also serializes the enclosing
		 * BusinessOCRRespBean it refers to.
		 */
		public class ResultInfo implements Serializable {
			public BusinessLicInfo baseInfo;

			public BusinessLicInfo getBaseInfo() {
				return baseInfo;
			}

			public void setBaseInfo(BusinessLicInfo baseInfo) {
				this.baseInfo = baseInfo;
			}
		}



		/**
		 * Non-static inner class; every field starts as an empty string, so an absent field reads
		 * as "" rather than null.
		 */
		public class BusinessLicInfo implements Serializable {
			/**
			 * Initialised to "" like every field here; an explicit null set through a setter still
			 * replaces it.
			 */
			public String frName = "";
			public String opScope = "";
			public String creditCode = "";
			public String entName = "";
			public String entType = "";
			public String address = "";
			public String regCap = "";
			public String esDate = "";
			public String opDate = "";

			public String getAddress() {
				return address;
			}

			public String getCreditCode() {
				return creditCode;
			}

			public String getEntName() {
				return entName;
			}

			public String getEntType() {
				return entType;
			}

			public String getEsDate() {
				return esDate;
			}

			public String getFrName() {
				return frName;
			}

			public String getOpDate() {
				return opDate;
			}

			public String getOpScope() {
				return opScope;
			}

			public String getRegCap() {
				return regCap;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setCreditCode(String creditCode) {
				this.creditCode = creditCode;
			}

			public void setEntName(String entName) {
				this.entName = entName;
			}

			public void setEntType(String entType) {
				this.entType = entType;
			}

			public void setEsDate(String esDate) {
				this.esDate = esDate;
			}

			public void setFrName(String frName) {
				this.frName = frName;
			}

			public void setOpDate(String opDate) {
				this.opDate = opDate;
			}

			public void setOpScope(String opScope) {
				this.opScope = opScope;
			}

			public void setRegCap(String regCap) {
				this.regCap = regCap;
			}
		}

	}
