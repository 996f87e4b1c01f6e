/*
 * Request wrapper for the change-password call, holding one ModifyPwdParamObject on top of the
 * shared request base.
 */
package com.evlavik.model.request.modifyPwd;

import com.evlavik.model.request.base.RequestBaseObject;

public class ModifyPwdRequestObject extends RequestBaseObject {
	private ModifyPwdParamObject param;

	public ModifyPwdParamObject getParam() {
		return param;
	}

	public void setParam(ModifyPwdParamObject param) {
		this.param = param;
	}

	/**
	 * Shows param only when it is non-null, so logging a half-built request never prints
	 * param=null.
	 */
	@Override
	public String toString() {
		return "ModifyPwdRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
