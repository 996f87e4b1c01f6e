/*
 * Parameters for updating a member's profile: eleven string fields, from ID and nickname to height
 * range, income range, monologue and avatar URL, each with a plain getter and setter. No value is
 * parsed or checked here. Dates such as birthday and divorceDate, and option IDs such as
 * statureRangeId and incomeId, travel as whatever text the caller set.
 */
package com.evlavik.model.request.personalInfo.updatePersonalInfo;

public class UpdatePersonalInfoParamObject {
	//用户ID
	private String memberId;
	//用户昵称
	private String memberName;
	//用户性别
	private String sex;
	//用户城市
	private String city;
	//用户生日
	private String birthday;
	//离婚时间
	private String divorceDate;
	//孩子信息
	private String kidsInfo;
	//身高选项
	private String statureRangeId; 
	//收入范围选项ID
	private String incomeId;  
	//内心独白
	private String internalMonologue; 
	//头像URL
	private String headImgUrl;
	
	/**
	 * Every accessor pair below only stores or returns the reference, so an unset field reads back
	 * as null.
	 */
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getDivorceDate() {
		return divorceDate;
	}
	public void setDivorceDate(String divorceDate) {
		this.divorceDate = divorceDate;
	}
	public String getKidsInfo() {
		return kidsInfo;
	}
	public void setKidsInfo(String kidsInfo) {
		this.kidsInfo = kidsInfo;
	}
	public String getStatureRangeId() {
		return statureRangeId;
	}
	public void setStatureRangeId(String statureRangeId) {
		this.statureRangeId = statureRangeId;
	}
	public String getIncomeId() {
		return incomeId;
	}
	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}
	public String getInternalMonologue() {
		return internalMonologue;
	}
	public void setInternalMonologue(String internalMonologue) {
		this.internalMonologue = internalMonologue;
	}
	public String getHeadImgUrl() {
		return headImgUrl;
	}
	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
	/**
	 * Fields are listed in alphabetical order, not declaration order, and null ones are skipped.
	 * Each printed field except statureRangeId adds a trailing comma and space. For example,
	 * memberId "5" and statureRangeId "2" with all else null gives UpdatePersonalInfoParamObject
	 * [memberId=5, statureRangeId=2], and an all-null object gives UpdatePersonalInfoParamObject
	 * [].
	 */
	@Override
	public String toString() {
		return "UpdatePersonalInfoParamObject ["
				+ (birthday != null ? "birthday=" + birthday + ", " : "")
				+ (city != null ? "city=" + city + ", " : "")
				+ (divorceDate != null ? "divorceDate=" + divorceDate + ", "
						: "")
				+ (headImgUrl != null ? "headImgUrl=" + headImgUrl + ", " : "")
				+ (incomeId != null ? "incomeId=" + incomeId + ", " : "")
				+ (internalMonologue != null ? "internalMonologue="
						+ internalMonologue + ", " : "")
				+ (kidsInfo != null ? "kidsInfo=" + kidsInfo + ", " : "")
				+ (memberId != null ? "memberId=" + memberId + ", " : "")
				+ (memberName != null ? "memberName=" + memberName + ", " : "")
				+ (sex != null ? "sex=" + sex + ", " : "")
				+ (statureRangeId != null ? "statureRangeId=" + statureRangeId
						: "") + "]";
	}
	

	
	
}
