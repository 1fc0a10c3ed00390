/*
 * Request data describing a capture: target and face coordinates, a front or reverse flag,
 * resolution, device brand and type, and a version. Every value, including the coordinates, is a
 * String, so numbers must be formatted into text before setting them. Field and accessor names
 * contain underscores (getFace_x and so on), so a rename changes the property names that
 * reflection-based serializers derive.
 */
package com.welvirex.faceauth.bean;

public class DetectInfoReqBean {
	/**
	 * Coordinates are strings, and no unit or origin is fixed in this class.
	 */
	public String target_x;
	public String target_y;
	public String face_x;
	public String face_y;
	public String frontReverse;
	public String resolution;
	public String mobile_brand;
	public String mobile_type;
	public String version;

	public String getFace_x() {
		return face_x;
	}

	public String getFace_y() {
		return face_y;
	}

	public String getFrontReverse() {
		return frontReverse;
	}

	public String getMobile_brand() {
		return mobile_brand;
	}

	public String getMobile_type() {
		return mobile_type;
	}

	public String getResolution() {
		return resolution;
	}

	public String getTarget_x() {
		return target_x;
	}

	public String getTarget_y() {
		return target_y;
	}

	public String getVersion() {
		return version;
	}

	public void setFace_x(String face_x) {
		this.face_x = face_x;
	}

	public void setFace_y(String face_y) {
		this.face_y = face_y;
	}

	public void setFrontReverse(String frontReverse) {
		this.frontReverse = frontReverse;
	}

	public void setMobile_brand(String mobile_brand) {
		this.mobile_brand = mobile_brand;
	}

	public void setMobile_type(String mobile_type) {
		this.mobile_type = mobile_type;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public void setTarget_x(String target_x) {
		this.target_x = target_x;
	}

	public void setTarget_y(String target_y) {
		this.target_y = target_y;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
