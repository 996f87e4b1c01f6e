/*
 * Holds one entry of the feelings list as plain fields, with getters that hide nulls from display
 * code. The text getters return an empty string for an unset field, and the two count getters
 * return "0". getMemberLevel and getReStatus return the field as stored, so they can yield null.
 * toString reports only fields that are set, and it never prints memberLevel or reStatus.
 */
package com.evlavik.model.response.feelingList;

/**
 * 会员模块-交友-交友心声列表
 */
public class FeelingList {

	/**
	 * Fields keep whatever was set, null included. Defaults are applied only in the getters, which
	 * lets toString still tell an unset field from an empty one.
	 */
	private String feelingId;// 心声id
	private String createDate;// 添加时间
	private String contentImg;// 心声图片
	private String memberId;// 发布人id
	private String memberName;// 发布人用户名
	private String headImgUrl;// 发布人头像
	private String memberLevel;// 发布人会员等级
	private String content;// 内容
	/**
	 * Counts are strings, not numbers. They are stored and returned as given and never parsed
	 * here.
	 */
	private String commentCount;// 评论数
	private String praiseCount;// 点赞数
	/**
	 * A boxed Integer, so it can be unset; getReStatus then returns null rather than a default.
	 */
	private Integer reStatus;

	public String getFeelingId() {
		// A null id becomes "", so an entry built without feelingId reads as "" instead of null.
		return feelingId == null ? "" : feelingId;
	}
	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}
	public String getCreateDate() {
		return createDate == null ? "" : createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getContentImg() {
		return contentImg == null ? "" : contentImg;
	}
	public void setContentImg(String contentImg) {
		this.contentImg = contentImg;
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
	public String getContent() {
		return content == null ? "" : content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getCommentCount() {
		// Counts default to "0" rather than "", so an entry with no commentCount reads as 0.
		return commentCount == null ? "0" : commentCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public String getPraiseCount() {
		return praiseCount == null ? "0" : praiseCount;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("FeelingList [");
		if (commentCount != null) {
			builder.append("commentCount=");
			builder.append(commentCount);
			builder.append(", ");
		}
		if (content != null) {
			builder.append("content=");
			builder.append(content);
			builder.append(", ");
		}
		if (contentImg != null) {
			builder.append("contentImg=");
			builder.append(contentImg);
			builder.append(", ");
		}
		if (createDate != null) {
			builder.append("createDate=");
			builder.append(createDate);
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
			builder.append(", ");
		}
		if (praiseCount != null) {
			builder.append("praiseCount=");
			builder.append(praiseCount);
		}
		builder.append("]");
		return builder.toString();
	}
	public Integer getReStatus() {
		return reStatus;
	}
	public void setReStatus(Integer reStatus) {
		this.reStatus = reStatus;
	}
	/**
	 * Unlike the other string getters, this one has no default and returns null when unset.
	 */
	public String getMemberLevel() {
		return memberLevel;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	
}
