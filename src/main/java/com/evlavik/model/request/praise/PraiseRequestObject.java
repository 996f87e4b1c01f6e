/*
 * Praise request holding one PraiseParamObject beside the shared request base fields.
 */
package com.evlavik.model.request.praise;

import com.evlavik.model.request.base.RequestBaseObject;

public class PraiseRequestObject extends RequestBaseObject {
	private PraiseParamObject param;

	public PraiseParamObject getParam() {
		return param;
	}

	public void setParam(PraiseParamObject param) {
		this.param = param;
	}

	/**
	 * The param is shown only when it is non-null, so a missing param prints empty brackets.
	 */
	@Override
	public String toString() {
		return "PraiseRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
