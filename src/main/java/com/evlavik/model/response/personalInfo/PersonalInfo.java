/*
 * Holds a member's profile as plain strings: names, sex, a self-description, children, divorce
 * date, birthday, income, city, stature and head image URL. Every getter maps null to an empty
 * string, so a serializer that reads getters writes "" for a field never set instead of leaving it
 * out or writing null. Setters store whatever they get, null included. Nothing is parsed or
 * checked here, so dates and ranges keep whatever text format the caller used.
 */
package com.evlavik.model.response.personalInfo;

public class PersonalInfo {
	private String memberName;
	private String realName;
	private String sex;
	private String internalMonologue;
	private String kidsInfo;
	private String divorceDate;
	private String birthday;
	private String income;
	private String city;
	private String stature;
	private String headImgUrl;

	public String getMemberName() {
		return memberName == null ? "" : memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getRealName() {
		return realName == null ? "" : realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getSex() {
		return sex == null ? "" : sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getInternalMonologue() {
		return internalMonologue == null ? "" : internalMonologue;
	}

	public void setInternalMonologue(String internalMonologue) {
		this.internalMonologue = internalMonologue;
	}

	public String getKidsInfo() {
		return kidsInfo == null ? "" : kidsInfo;
	}

	public void setKidsInfo(String kidsInfo) {
		this.kidsInfo = kidsInfo;
	}

	/**
	 * Returns the stored text unchanged, so any date format comes from whoever set it.
	 */
	public String getDivorceDate() {
		return divorceDate == null ? "" : divorceDate;
	}

	public void setDivorceDate(String divorceDate) {
		this.divorceDate = divorceDate;
	}

	public String getBirthday() {
		return birthday == null ? "" : birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIncome() {
		return income == null ? "" : income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStature() {
		return stature == null ? "" : stature;
	}

	public void setStature(String stature) {
		this.stature = stature;
	}

	public String getHeadImgUrl() {
		return headImgUrl == null ? "" : headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
}
