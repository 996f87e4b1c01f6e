/*
 * Answers an order or upgrade command. On top of the base response fields it carries the order id,
 * month count, level id and a member message, plus the member's user info. The String getters turn
 * null into an empty string, so a serializer that reads getters writes "" for an unset field.
 * getUserInfo returns the stored object as it is, which may be null.
 */
package com.evlavik.model.response.order;

import com.evlavik.model.response.base.ResponseBaseObject;
import com.evlavik.model.response.login.UserInfoObject;

public class OrderObjectResponse extends ResponseBaseObject {
	private String orderId;
	private String month;
	private String levelId;
	private String memberMsg;
	private UserInfoObject userInfo;

	public String getOrderId() {
		return orderId == null ? "" : orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getMonth() {
		return month == null ? "" : month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getLevelId() {
		return levelId == null ? "" : levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getMemberMsg() {
		return memberMsg == null ? "" : memberMsg;
	}

	public void setMemberMsg(String memberMsg) {
		this.memberMsg = memberMsg;
	}

	public UserInfoObject getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfoObject userInfo) {
		this.userInfo = userInfo;
	}
}
