/*
 * Request wrapper for the forgotten-password call, holding one ForgetPwdParamObject beside the
 * shared request base.
 */
package com.evlavik.model.request.forgetPwd;

import com.evlavik.model.request.base.RequestBaseObject;

public class ForgetPwdRequestObject extends RequestBaseObject {
	private ForgetPwdParamObject param;

	public ForgetPwdParamObject getParam() {
		return param;
	}

	public void setParam(ForgetPwdParamObject param) {
		this.param = param;
	}

	/**
	 * Includes the param's own toString only when param is non-null; otherwise the brackets stay
	 * empty.
	 */
	@Override
	public String toString() {
		return "ForgetPwdRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
