/*
 * Holds the user and feeling fields shown with a personal comment entry. Every getter turns a null
 * field into "", so callers can render the values without null checks. toString covers only some
 * of the fields and skips any that are null.
 */
package com.evlavik.model.response.comment.personalComment;

public class PCUserInfoObject {

	/**
	 * All seven fields are Strings with no validation; two of them, feelingType and
	 * orignalComment, are declared among the methods but are ordinary instance fields like the
	 * rest.
	 */
	private String feelingContent;
	private String feelingId;
	private String feelingType;
	private String headImgUrl;
	private String memberId;
	private String memberName;
	/**
	 * Returns "" when unset, so an unknown type cannot be told apart from one set to "".
	 */
	public String getFeelingType() {
		return feelingType==null?"":feelingType;
	}
	public void setFeelingType(String feelingType) {
		this.feelingType = feelingType;
	}
	/**
	 * Declared after a method but still an instance field; it is not printed by toString below.
	 */
	private String orignalComment;
	public String getOrignalComment() {
		return orignalComment==null?"":orignalComment;
	}
	public void setOrignalComment(String orignalComment) {
		this.orignalComment = orignalComment;
	}
	public String getMemberId() {
		return memberId==null?"":memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getMemberName() {
		return memberName==null?"":memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getHeadImgUrl() {
		return headImgUrl==null?"":headImgUrl;
	}
	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
	public String getFeelingId() {
		return feelingId==null?"":feelingId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public String getFeelingContent() {
		return feelingContent==null?"":feelingContent;
	}
	public void setFeelingContent(String feelingContent) {
		this.feelingContent = feelingContent;
	}
	
	
	
	/**
	 * Only feelingContent, feelingId, headImgUrl, memberId and memberName appear, in that order;
	 * feelingType and orignalComment are never printed. Fields are read directly, so a null field
	 * is dropped rather than shown as "". For example, with memberId "3" and memberName "Li" set,
	 * the output ends "memberId=3, memberName=Li]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PCUserInfoObject [");
		if (feelingContent != null) {
			builder.append("feelingContent=");
			builder.append(feelingContent);
			builder.append(", ");
		}
		if (feelingId != null) {
			builder.append("feelingId=");
			builder.append(feelingId);
			builder.append(", ");
		}
		if (headImgUrl != null) {
			builder.append("headImgUrl=");
			builder.append(headImgUrl);
			builder.append(", ");
		}
		if (memberId != null) {
			builder.append("memberId=");
			builder.append(memberId);
			builder.append(", ");
		}
		if (memberName != null) {
			builder.append("memberName=");
			builder.append(memberName);
		}
		builder.append("]");
		return builder.toString();
	}
	
	
}
