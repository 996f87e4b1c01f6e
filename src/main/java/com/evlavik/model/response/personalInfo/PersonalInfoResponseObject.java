/*
 * Adds one PersonalInfo object, memberInfo, to ResponseBaseObject. The getter returns it as
 * stored, so it can be null. toString includes memberInfo through its own toString only when it is
 * set.
 */
package com.evlavik.model.response.personalInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-登录注册-获取/修改用户信息接口响应实体类
 */
public class PersonalInfoResponseObject extends ResponseBaseObject {
	/** 用户信息 **/
    private PersonalInfo memberInfo;

	public PersonalInfo getMemberInfo() {
		return memberInfo;
	}

	public void setMemberInfo(PersonalInfo memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UserInfoResponseObject [");
		if (memberInfo != null) {
			builder.append("memberInfo=");
			builder.append(memberInfo);
		}
		builder.append("]");
		return builder.toString();
	}

}
