/*
 * Publish request that carries one PublishParamObject on the shared request base, set and read via
 * the accessors.
 */
package com.evlavik.model.request.publish;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 发布请求
 * 
 */
public class PublishRequestObject extends RequestBaseObject {
	private PublishParamObject param;

	public PublishParamObject getParam() {
		return param;
	}

	public void setParam(PublishParamObject param) {
		this.param = param;
	}

	/**
	 * Includes the param's own toString only when param is non-null; a null param leaves the
	 * brackets empty.
	 */
	@Override
	public String toString() {
		return "PublishRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
