/*
 * Request for the list of published feelings. It wraps one FeelingListParamObject on the shared
 * request base, set and read through the accessors.
 */
package com.evlavik.model.request.feelingList;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 发布的动态请求
 * 
 */
public class FeelingListRequestObject extends RequestBaseObject {
	private FeelingListParamObject param;

	public FeelingListParamObject getParam() {
		return param;
	}

	public void setParam(FeelingListParamObject param) {
		this.param = param;
	}

	/**
	 * A null param prints as FeelingListRequestObject [] rather than showing param=null.
	 */
	@Override
	public String toString() {
		return "FeelingListRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
