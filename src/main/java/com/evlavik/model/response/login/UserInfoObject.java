/*
 * A member's profile from the login reply: id, names, avatar, level, sex and last pay date. Every
 * getter returns "" for a missing field, so an absent value reads as empty rather than null.
 */
package com.evlavik.model.response.login;

public class UserInfoObject {
	private String memberId;
	private String memberName;
	private String headImgUrl;
	private String realName;
	private String memberLevel;
	private String sex;
	/**
	 * A date kept as text; no format is parsed or checked here.
	 */
	private String lastPayDate;

	public String getMemberId() {
		return memberId == null ? "" : memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName == null ? "" : memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getHeadImgUrl() {
		return headImgUrl == null ? "" : headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getRealName() {
		return realName == null ? "" : realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getMemberLevel() {
		return memberLevel == null ? "" : memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public String getSex() {
		return sex == null ? "" : sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLastPayDate() {
		return lastPayDate == null ? "" : lastPayDate;
	}

	public void setLastPayDate(String lastPayDate) {
		this.lastPayDate = lastPayDate;
	}
}
