/*
 * Request wrapper that pairs the inherited RequestBaseObject state with one SuggestListParamObject
 * payload, which callers set and read through plain accessors.
 */
package com.evlavik.model.request.suggest;

import com.evlavik.model.request.base.RequestBaseObject;

public class SuggestListRequestObject extends RequestBaseObject {
	private SuggestListParamObject param;

	public SuggestListParamObject getParam() {
		return param;
	}

	public void setParam(SuggestListParamObject param) {
		this.param = param;
	}

	/**
	 * Appends the payload only when it is non-null, so an unset param prints as empty brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SuggestListRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
