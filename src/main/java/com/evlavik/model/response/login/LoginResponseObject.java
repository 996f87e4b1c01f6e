/*
 * Carries a login result on top of ResponseBaseObject: a msg string and a UserInfoObject. Both
 * getters return the fields as stored, null included. toString prints msg and then userInfo, each
 * only when non-null, with userInfo rendered through its own toString.
 */
package com.evlavik.model.response.login;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 公共模块 - 登录接口响应实体类
 */
public class LoginResponseObject extends ResponseBaseObject {
	/** msg **/
	private String msg;

	/** userInfo **/
	private UserInfoObject userInfo;

	public UserInfoObject getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoObject userInfo) {
		this.userInfo = userInfo;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LoginResponseObject [");
		if (msg != null) {
			builder.append("msg=");
			builder.append(msg);
			builder.append(", ");
		}
		if (userInfo != null) {
			builder.append("userInfo=");
			builder.append(userInfo);
		}
		builder.append("]");
		return builder.toString();
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
