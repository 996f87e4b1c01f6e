/*
 * One comment with its author's id, name, avatar URL and level. Every getter maps null to an empty
 * string, so views can set the text directly. An empty headImgUrl is what a caller sees when no
 * avatar was set. FlComment reuses all of these fields for comments on feelings.
 */
package com.evlavik.model.response.aspirationInfo;

public class ApComment {
	private String comment;
	private String memberId;
	private String memberName;
	private String headImgUrl;
	private String memberLevel;

	public String getComment() {
		return comment == null ? "" : comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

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

	public String getMemberLevel() {
		return memberLevel == null ? "" : memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
}
