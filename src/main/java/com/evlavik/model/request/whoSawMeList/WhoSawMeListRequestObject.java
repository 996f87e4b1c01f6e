/*
 * Request wrapper that joins the inherited RequestBaseObject state to one WhoSawMeListParamObject
 * payload, which callers set through the accessors.
 */
package com.evlavik.model.request.whoSawMeList;

import com.evlavik.model.request.base.RequestBaseObject;

public class WhoSawMeListRequestObject extends RequestBaseObject {
	private WhoSawMeListParamObject param;

	public WhoSawMeListParamObject getParam() {
		return param;
	}

	public void setParam(WhoSawMeListParamObject param) {
		this.param = param;
	}

	/**
	 * A null param is left out, so the text shows only the label and brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WhoSawMeListRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
