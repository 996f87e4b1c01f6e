/*
 * Describes one member as a row of a member list: id, name, head image, age, city, distance,
 * collected count, self-description, member level, collect status and sex. Every field is a
 * string, numbers included. Every getter returns an empty string for null, so rows serialize with
 * every key present.
 */
package com.evlavik.model.response.userList;

public class UserList {
	private String memberId;
	private String memberName;
	private String headImgUrl;
	private String age;
	private String city;
	/**
	 * A string even though it is numeric. The list tests divide it as whole centimetres, so about
	 * 115 km arrives as roughly 11,500,000.
	 */
	private String distance;
	private String collectedCount;
	private String internalMonologue;
	private String memberLevel;
	/**
	 * In the list tests it reads "1" for a member that the requesting member has collected, and
	 * "0" otherwise.
	 */
	private String status;
	private String sex;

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

	public String getAge() {
		return age == null ? "" : age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistance() {
		return distance == null ? "" : distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getCollectedCount() {
		return collectedCount == null ? "" : collectedCount;
	}

	public void setCollectedCount(String collectedCount) {
		this.collectedCount = collectedCount;
	}

	public String getInternalMonologue() {
		return internalMonologue == null ? "" : internalMonologue;
	}

	public void setInternalMonologue(String internalMonologue) {
		this.internalMonologue = internalMonologue;
	}

	public String getMemberLevel() {
		return memberLevel == null ? "" : memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public String getStatus() {
		return status == null ? "" : status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSex() {
		return sex == null ? "" : sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}
}
