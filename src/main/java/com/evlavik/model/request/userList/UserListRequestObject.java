/*
 * Request wrapper that joins the inherited RequestBaseObject state to one UserListParamObject
 * payload, which is stored and returned unchanged.
 */
package com.evlavik.model.request.userList;

import com.evlavik.model.request.base.RequestBaseObject;

public class UserListRequestObject extends RequestBaseObject {
	private UserListParamObject param;

	public UserListParamObject getParam() {
		return param;
	}

	public void setParam(UserListParamObject param) {
		this.param = param;
	}

	/**
	 * Appends the payload's text only when param is non-null.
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
