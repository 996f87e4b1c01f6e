/*
 * Holds one user's profile, account and location data as a serializable bean. Every field is a
 * String, including dates, coordinates and ids, and the getters and setters store and return
 * values without checks or conversion. toString builds a one-line summary that lists only non-null
 * fields, in alphabetical order, and masks the password.
 */
package com.evlavik.model.db;

import java.io.Serializable;

/** 数据模型：用户信息 */
public class UserModel implements Serializable {
	/**
	 * Keeps the serialized form stable; changing this value makes instances serialized earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 675542234L;
	/** 用户编号 */
	private String id;
	/** 用户名称 */
	private String memberName;
	/** 用户头像 */
	private String headImgUrl;
	/** 用户性别 */
	private String sex;
	/** 真实名称 */
	private String realName;
	/** 用户密码 */
	private String pwd;
	/** 城市 */
	private String city;
	/** 用户级别 */
	private String memberLevelId;
	/** 生日 */
	private String birthday;
	/** 收入范围 */
	private String incomeId;
	/** 身高*/
	private String statureRangeId;
	/** 离婚日期*/
	private String divorceDate;
	/** 内心独白 */
	private String internalMonologue;
	/** 孩子状况 */
	private String kidsInfo;
	/** 最后更新时间 */
	private String lastUpdate;

	/** 最后更新人 */
	private String lastUpdater;

	/** 创建时间 */
	private String createDate;
	
	/** 最后支付时间 */
	private String lastPayDate;
	
	/** 会员状态 */
	private String status;
	
	/** 经度 */
	private String longitude;
	
	/** 纬度 */
	private String latitude;
	
	/** 手机号 */
	private String phone;
	


	/**
	 * Each setter stores the given reference as is, so null is allowed and later shows up as an
	 * omitted field in toString.
	 */
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Returns the stored password value; only toString hides it.
	 */
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMemberLevelId() {
		return memberLevelId;
	}

	public void setMemberLevelId(String memberLevelId) {
		this.memberLevelId = memberLevelId;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getIncomeId() {
		return incomeId;
	}

	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}

	public String getStatureRangeId() {
		return statureRangeId;
	}

	public void setStatureRangeId(String statureRangeId) {
		this.statureRangeId = statureRangeId;
	}

	public String getDivorceDate() {
		return divorceDate;
	}

	public void setDivorceDate(String divorceDate) {
		this.divorceDate = divorceDate;
	}

	public String getInternalMonologue() {
		return internalMonologue;
	}

	public void setInternalMonologue(String internalMonologue) {
		this.internalMonologue = internalMonologue;
	}

	public String getKidsInfo() {
		return kidsInfo;
	}

	public void setKidsInfo(String kidsInfo) {
		this.kidsInfo = kidsInfo;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getLastUpdater() {
		return lastUpdater;
	}

	public void setLastUpdater(String lastUpdater) {
		this.lastUpdater = lastUpdater;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getLastPayDate() {
		return lastPayDate;
	}

	public void setLastPayDate(String lastPayDate) {
		this.lastPayDate = lastPayDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Longitude and latitude are kept as text, so callers must parse them before doing any numeric
	 * work.
	 */
	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Fields are appended in alphabetical order, each followed by a comma and a space, and a field
	 * is skipped when it is null. For example, a model with only city set to "X" and status set to
	 * "1" gives "UserModel [city=X, status=1]".
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("UserModel [");
		// Every field uses the same null check, so an empty string is still printed, as in
		// "birthday=, ".
		if (birthday != null)
		{
			builder.append("birthday=").append(birthday).append(", ");
		}
		if (city != null)
		{
			builder.append("city=").append(city).append(", ");
		}
		if (createDate != null)
		{
			builder.append("createDate=").append(createDate).append(", ");
		}
		if (divorceDate != null)
		{
			builder.append("divorceDate=").append(divorceDate).append(", ");
		}
		if (headImgUrl != null)
		{
			builder.append("headImgUrl=").append(headImgUrl).append(", ");
		}
		if (id != null)
		{
			builder.append("id=").append(id).append(", ");
		}
		if (incomeId != null)
		{
			builder.append("incomeId=").append(incomeId).append(", ");
		}
		if (internalMonologue != null)
		{
			builder.append("internalMonologue=").append(internalMonologue)
					.append(", ");
		}
		if (kidsInfo != null)
		{
			builder.append("kidsInfo=").append(kidsInfo).append(", ");
		}
		if (lastPayDate != null)
		{
			builder.append("lastPayDate=").append(lastPayDate).append(", ");
		}
		if (lastUpdate != null)
		{
			builder.append("lastUpdate=").append(lastUpdate).append(", ");
		}
		if (lastUpdater != null)
		{
			builder.append("lastUpdater=").append(lastUpdater).append(", ");
		}
		if (latitude != null)
		{
			builder.append("latitude=").append(latitude).append(", ");
		}
		if (longitude != null)
		{
			builder.append("longitude=").append(longitude).append(", ");
		}
		if (memberLevelId != null)
		{
			builder.append("memberLevelId=").append(memberLevelId).append(", ");
		}
		if (memberName != null)
		{
			builder.append("memberName=").append(memberName).append(", ");
		}
		if (phone != null)
		{
			builder.append("phone=").append(phone).append(", ");
		}
		if (pwd != null)
		{
			// Only the presence of a password is shown, never its value, so logging this string
			// does not expose it.
			builder.append("pwd=***, ");
		}
		if (realName != null)
		{
			builder.append("realName=").append(realName).append(", ");
		}
		if (sex != null)
		{
			builder.append("sex=").append(sex).append(", ");
		}
		if (statureRangeId != null)
		{
			builder.append("statureRangeId=").append(statureRangeId)
					.append(", ");
		}
		// Status is appended last without a separator. When status is null the result keeps the
		// previous field's trailing separator, as in "UserModel [city=X, ]".
		if (status != null)
		{
			builder.append("status=").append(status);
		}
		builder.append("]");
		// With every field null the result is "UserModel []".
		return builder.toString();
	}
}
