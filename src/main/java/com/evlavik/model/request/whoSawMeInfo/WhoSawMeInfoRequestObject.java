/*
 * Request wrapper that joins the inherited RequestBaseObject state to one WhoSawMeInfoParamObject
 * payload, which callers set through the accessors.
 */
package com.evlavik.model.request.whoSawMeInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class WhoSawMeInfoRequestObject extends RequestBaseObject {
	private WhoSawMeInfoParamObject param;

	public WhoSawMeInfoParamObject getParam() {
		return param;
	}

	public void setParam(WhoSawMeInfoParamObject param) {
		this.param = param;
	}

	/**
	 * Appends the payload's text only when param is non-null, so an unset one prints as brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WhoSawMeInfoRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
