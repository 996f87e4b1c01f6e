/*
 * Holds one aspiration entry as text fields, and nearly every getter turns a null field into a
 * display-ready default. Most String getters yield "" for null, and the two count getters yield
 * "0". The getters for memberLevel, city and reStatus hand back the raw field, which may be null.
 * toString reads the fields directly, so it drops null fields instead of showing the getters'
 * defaults.
 */
package com.evlavik.model.response.aspirationList;

public class AspirationList {

	/**
	 * Every field is a String except reStatus, which is an Integer; nothing is parsed or checked
	 * when it is set.
	 */
	private String age;
	private String aspirationId;
	
	
	private String city;
	/**
	 * Counts are kept as text, so an unparsed value such as "12" or even non-numeric text goes
	 * straight through the setter and getter.
	 */
	private String commentCount;
	private String content;
	private String contentImg;
	private String createDate;
	private String headImgUrl;
	private String memberId;
	
	private String memberLevel;
	private String memberName;
	private String praiseCount;
	private Integer reStatus;
	private String sex;
	public String getSex() {
		// Each getter of this form returns "" when the field is null, so callers never see null
		// from it; for example, an unset sex gives "".
		return sex==null?"":sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAge() {
		return age==null?"":age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	
	public String getCreateDate() {
		return createDate==null?"":createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getContentImg() {
		return contentImg==null?"":contentImg;
	}
	public void setContentImg(String contentImg) {
		this.contentImg = contentImg;
	}
	public String getAspirationId() {
		return aspirationId==null?"":aspirationId;
	}
	public void setAspirationId(String aspirationId) {
		this.aspirationId = aspirationId;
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
	public String getContent() {
		return content==null?"":content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Defaults to "0" rather than "" so that a missing count still reads as a number; null gives
	 * "0", while "5" gives "5".
	 */
	public String getCommentCount() {
		return commentCount==null?"0":commentCount;
	}
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	public String getPraiseCount() {
		return praiseCount==null?"0":praiseCount;
	}
	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
	
	
	
	/**
	 * Fields are appended in declaration order, each as "name=value" followed by ", ", except sex,
	 * which comes last with no separator. Because the raw fields are used, a null age is left out
	 * here even though getAge would return "".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(
				"AspirationList [");
		if (age != null) {
			builder.append("age=");
			builder.append(age);
			builder.append(", ");
		}
		if (aspirationId != null) {
			builder.append("aspirationId=");
			builder.append(aspirationId);
			builder.append(", ");
		}
		if (city != null) {
			builder.append("city=");
			builder.append(city);
			builder.append(", ");
		}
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
		if (memberLevel != null) {
			builder.append("memberLevel=");
			builder.append(memberLevel);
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
			builder.append(", ");
		}
		if (reStatus != null) {
			builder.append("reStatus=");
			builder.append(reStatus);
			builder.append(", ");
		}
		if (sex != null) {
			builder.append("sex=");
			builder.append(sex);
		}
		builder.append("]");
		return builder.toString();
	}
	/**
	 * Returns the Integer as stored, so it can be null; unboxing it to an int without a check
	 * throws NullPointerException.
	 */
	public Integer getReStatus() {
		return reStatus;
	}
	public void setReStatus(Integer reStatus) {
		this.reStatus = reStatus;
	}
	/**
	 * Unlike most getters here, this one and getCity apply no default and pass null through.
	 */
	public String getMemberLevel() {
		return memberLevel;
	}
	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	
	
}
