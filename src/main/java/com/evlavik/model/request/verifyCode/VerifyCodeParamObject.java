/*
 * Holds a phone number and a type string for a verification code request. Neither is checked.
 */
package com.evlavik.model.request.verifyCode;

public class VerifyCodeParamObject {
	private String phone;
	private String type;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
