/*
 * Request wrapper that joins the inherited RequestBaseObject state to one
 * UpdateWhoSawMeParamObject payload, which callers set before passing the request on.
 */
package com.evlavik.model.request.updateWhoSawMe;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpdateWhoSawMeRequestObject extends RequestBaseObject {
	private UpdateWhoSawMeParamObject param;

	public UpdateWhoSawMeParamObject getParam() {
		return param;
	}

	public void setParam(UpdateWhoSawMeParamObject param) {
		this.param = param;
	}

	/**
	 * Embeds the payload's own text only when param is non-null.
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
