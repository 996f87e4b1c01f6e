/*
 * Request wrapper for a personal comment call. It holds one PCParamObject on top of the shared
 * request base, and that object is set and read through the accessors.
 */
package com.evlavik.model.request.comment.personalComment;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 个人评论传入参数
 * 
 */
public class PCRequestObject extends RequestBaseObject {
	private PCParamObject param;

	public PCParamObject getParam() {
		return param;
	}

	public void setParam(PCParamObject param) {
		this.param = param;
	}

	/**
	 * Appends the param only when it is non-null, so an empty request prints just the label and
	 * empty brackets.
	 */
	@Override
	public String toString() {
		return "CommentRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
