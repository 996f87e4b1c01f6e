/*
 * Request wrapper that joins the inherited RequestBaseObject state to one UpgradeParamObject
 * payload, which is stored and returned unchanged.
 */
package com.evlavik.model.request.upgrade;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpgradeRequestObject extends RequestBaseObject {
	private UpgradeParamObject param;

	public UpgradeParamObject getParam() {
		return param;
	}

	public void setParam(UpgradeParamObject param) {
		this.param = param;
	}

	/**
	 * A null param is skipped, leaving only the label and empty brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UpgradeRequestObject [");
		if (param != null) {
			builder.append("param=").append(param);
		}
		builder.append("]");
		return builder.toString();
	}

}
