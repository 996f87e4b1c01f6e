/*
 * Member profile record with twelve string fields. Every getter turns a null field into an empty
 * string, so callers can show the values without null checks. getSex is the one getter that
 * changes the stored value: it maps the code to a display character. toString reads the raw fields
 * instead, skips nulls and prints codes as stored, so it shows what was set rather than what the
 * getters return.
 */
package com.evlavik.model.response.WhoSawMeInfo;

public class WhoSawMeInfo {

	private String memberId;

	private String memberName;

	private String headImgUrl;

	private String sex; // 0男 1女

	private String city;

	private String memberLevel;

	private String birhtday;

	private String incomeRange;

	private String statureRange;

	private String divorceDate;

	private String internalMonologue;

	private String kidsInfo;

	/**
	 * Each getter except getSex returns the stored value, or an empty string when the field was
	 * never set or was set to null. Each setter stores its argument as given.
	 */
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

	/**
	 * Null yields an empty string, and exactly "0" yields 男. Any other value, such as "1" or "2",
	 * yields 女. The null test runs first, so equals is never called on null.
	 */
	public String getSex() {
		return sex == null ? "" : sex.equals("0") ? "男" : "女";
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getMemberLevel() {
		return memberLevel == null ? "" : memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public String getBirhtday() {
		return birhtday == null ? "" : birhtday;
	}

	public void setBirhtday(String birhtday) {
		this.birhtday = birhtday;
	}

	public String getIncomeRange() {
		return incomeRange == null ? "" : incomeRange;
	}

	public void setIncomeRange(String incomeRange) {
		this.incomeRange = incomeRange;
	}

	public String getStatureRange() {
		return statureRange == null ? "" : statureRange;
	}

	public void setStatureRange(String statureRange) {
		this.statureRange = statureRange;
	}

	public String getDivorceDate() {
		return divorceDate == null ? "" : divorceDate;
	}

	public void setDivorceDate(String divorceDate) {
		this.divorceDate = divorceDate;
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
	 * Fields print in alphabetical order by name, and null ones are skipped. sex appears as its
	 * raw code rather than the mapped character, so a stored "0" prints as sex=0.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("WhoSawMeInfo [");
		if (birhtday != null) {
			builder.append("birhtday=").append(birhtday).append(", ");
		}
		if (city != null) {
			builder.append("city=").append(city).append(", ");
		}
		if (divorceDate != null) {
			builder.append("divorceDate=").append(divorceDate).append(", ");
		}
		if (headImgUrl != null) {
			builder.append("headImgUrl=").append(headImgUrl).append(", ");
		}
		if (incomeRange != null) {
			builder.append("incomeRange=").append(incomeRange).append(", ");
		}
		if (internalMonologue != null) {
			builder.append("internalMonologue=").append(internalMonologue).append(", ");
		}
		if (kidsInfo != null) {
			builder.append("kidsInfo=").append(kidsInfo).append(", ");
		}
		if (memberId != null) {
			builder.append("memberId=").append(memberId).append(", ");
		}
		if (memberLevel != null) {
			builder.append("memberLevel=").append(memberLevel).append(", ");
		}
		if (memberName != null) {
			builder.append("memberName=").append(memberName).append(", ");
		}
		if (sex != null) {
			builder.append("sex=").append(sex).append(", ");
		}
		if (statureRange != null) {
			builder.append("statureRange=").append(statureRange);
		}
		builder.append("]");
		return builder.toString();
	}

}
