/*
 * Reply request that holds one ReplyParamObject beside the shared request base, replaced and read
 * only through its accessors.
 */
package com.evlavik.model.request.reply;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 回复接口請求
 * 
 */
public class ReplyRequestObject extends RequestBaseObject {
	private ReplyParamObject param;

	public ReplyParamObject getParam() {
		return param;
	}

	public void setParam(ReplyParamObject param) {
		this.param = param;
	}

	/**
	 * Prints the param inside the brackets only when it is non-null; otherwise the brackets stay
	 * empty.
	 */
	@Override
	public String toString() {
		return "UserListRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
