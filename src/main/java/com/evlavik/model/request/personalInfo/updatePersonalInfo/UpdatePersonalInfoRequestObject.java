/*
 * Profile update request that wraps one UpdatePersonalInfoParamObject on the shared request base,
 * set and read through its accessors.
 */
package com.evlavik.model.request.personalInfo.updatePersonalInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class UpdatePersonalInfoRequestObject extends RequestBaseObject {
	private UpdatePersonalInfoParamObject param;

	public UpdatePersonalInfoParamObject getParam() {
		return param;
	}

	public void setParam(UpdatePersonalInfoParamObject param) {
		this.param = param;
	}

	/**
	 * Nests the param's alphabetical field listing inside the brackets when param is non-null;
	 * otherwise it prints empty brackets.
	 */
	@Override
	public String toString() {
		return "UserInfoRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
