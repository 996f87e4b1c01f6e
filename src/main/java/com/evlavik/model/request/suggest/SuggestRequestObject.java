/*
 * Request wrapper that joins the inherited RequestBaseObject state to one SuggestParamObject
 * payload, which is stored and returned unchanged.
 */
package com.evlavik.model.request.suggest;

import com.evlavik.model.request.base.RequestBaseObject;

public class SuggestRequestObject extends RequestBaseObject {
	private SuggestParamObject param;

	public SuggestParamObject getParam() {
		return param;
	}

	public void setParam(SuggestParamObject param) {
		this.param = param;
	}

	/**
	 * A null param is skipped, so the text shows only the class label and brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SuggestRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
