/*
 * Request wrapper that carries one FeelingInfoParamObject alongside the shared request base
 * fields, replaced and read only through its accessors.
 */
package com.evlavik.model.request.feelingInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class FeelingInfoRequestObject extends RequestBaseObject {
	private FeelingInfoParamObject param;

	public FeelingInfoParamObject getParam() {
		return param;
	}

	public void setParam(FeelingInfoParamObject param) {
		this.param = param;
	}

	/**
	 * The param section appears only when param is non-null, and it nests the param's own toString
	 * output.
	 */
	@Override
	public String toString() {
		return "FeelingInfoRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
