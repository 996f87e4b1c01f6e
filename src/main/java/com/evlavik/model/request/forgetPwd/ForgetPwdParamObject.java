/*
 * Holds a phone number and a new password for a password reset. Both are plain strings with no
 * checks.
 */
package com.evlavik.model.request.forgetPwd;

public class ForgetPwdParamObject {
	private String phone;
	private String newPwd;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
