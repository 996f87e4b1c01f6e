/*
 * Holds one verification code, empty in place of null.
 */
package com.evlavik.model.response.verifyCode;

public class VerifyCodeObject {
	private String code;

	public String getCode() {
		return code == null ? "" : code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
