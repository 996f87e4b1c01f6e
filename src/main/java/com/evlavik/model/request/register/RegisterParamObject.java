/*
 * Every field a registration request carries, from login data (phone, pwd) to profile data such as
 * names, birthday, city and two range or level ids. All twelve fields are strings, dates and ids
 * included, so this class fixes no format for them. Each stays null until its setter runs.
 */
package com.evlavik.model.request.register;

public class RegisterParamObject {
	private String phone;
	private String pwd;
	private String memberName;
	private String realName;
	/**
	 * Kept as text; no date format is parsed or enforced here, and the same holds for divorceDate.
	 */
	private String birthday;
	private String headImgUrl;
	private String city;
	private String divorceDate;
	private String incomeId;
	private String kidsInfo;
	/**
	 * Held as a string, so no fixed set of values is enforced.
	 */
	private String sex;
	private String statureRangeId;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDivorceDate() {
		return divorceDate;
	}

	public void setDivorceDate(String divorceDate) {
		this.divorceDate = divorceDate;
	}

	public String getIncomeId() {
		return incomeId;
	}

	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}

	public String getKidsInfo() {
		return kidsInfo;
	}

	public void setKidsInfo(String kidsInfo) {
		this.kidsInfo = kidsInfo;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getStatureRangeId() {
		return statureRangeId;
	}

	public void setStatureRangeId(String statureRangeId) {
		this.statureRangeId = statureRangeId;
	}
}
