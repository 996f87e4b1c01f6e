/*
 * Holds the phone and password of a login request as plain strings, unchecked and null until set.
 */
package com.evlavik.model.request.login;

public class LoginParamObject {
	private String phone;
	private String pwd;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
