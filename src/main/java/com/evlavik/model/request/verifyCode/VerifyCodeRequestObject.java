/*
 * Request wrapper that joins the inherited RequestBaseObject state to one VerifyCodeParamObject
 * payload, which is stored and returned unchanged.
 */
package com.evlavik.model.request.verifyCode;

import com.evlavik.model.request.base.RequestBaseObject;

public class VerifyCodeRequestObject extends RequestBaseObject {
	private VerifyCodeParamObject param;

	public VerifyCodeParamObject getParam() {
		return param;
	}

	public void setParam(VerifyCodeParamObject param) {
		this.param = param;
	}

	/**
	 * The param entry is written only when the payload is non-null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserListRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
