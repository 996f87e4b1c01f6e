/*
 * Personal info request wrapping one PersonalInfoParamObject on the shared request base, set and
 * read via its accessors.
 */
package com.evlavik.model.request.personalInfo;

import com.evlavik.model.request.base.RequestBaseObject;

public class PersonalInfoRequestObject extends RequestBaseObject {
	private PersonalInfoParamObject param;

	public PersonalInfoParamObject getParam() {
		return param;
	}

	public void setParam(PersonalInfoParamObject param) {
		this.param = param;
	}

	/**
	 * The param, and so its memberId and whoBeSaw text, is printed only when param is non-null.
	 */
	@Override
	public String toString() {
		return "UserInfoRequestObject ["
				+ (param != null ? "param=" + param : "") + "]";
	}
	
}
