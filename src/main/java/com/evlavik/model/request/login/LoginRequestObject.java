/*
 * Login request that carries one LoginParamObject over the shared request base, set and read
 * through its accessors.
 */
package com.evlavik.model.request.login;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 登陆请求
 * 
 */
public class LoginRequestObject extends RequestBaseObject {
	private LoginParamObject param;

	public LoginParamObject getParam() {
		return param;
	}

	public void setParam(LoginParamObject param) {
		this.param = param;
	}

	/**
	 * Unlike the null-checked wrappers, this always prints the param, so a null param gives
	 * LoginRequestObject [Param=null].
	 */
	@Override
	public String toString() {
		return "LoginRequestObject [Param=" + param + "]";
	}

}
