/*
 * Registration request wrapping one RegisterParamObject on top of the shared request base, set and
 * read through its accessors.
 */
package com.evlavik.model.request.register;

import com.evlavik.model.request.base.RequestBaseObject;

public class RegisterRequestObject extends RequestBaseObject {
	private RegisterParamObject param;

	public RegisterParamObject getParam() {
		return param;
	}

	public void setParam(RegisterParamObject param) {
		this.param = param;
	}

	/**
	 * A null param leaves RegisterRequestObject [] with nothing between the brackets.
	 */
	@Override
	public String toString() {
		return "RegisterRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
