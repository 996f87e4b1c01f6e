/*
 * Parameters for a personal info lookup: the member's own ID and whoBeSaw, both strings stored
 * exactly as given, with no checks.
 */
package com.evlavik.model.request.personalInfo;

public class PersonalInfoParamObject {
	//用户ID
	private String memberId;
	//看过我的ID
	private String whoBeSaw;
	
	public String getWhoBeSaw() {
		return whoBeSaw;
	}
	public void setWhoBeSaw(String whoBeSaw) {
		this.whoBeSaw = whoBeSaw;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * Each field appears only when it is non-null, memberId first. For example, memberId "7" with
	 * whoBeSaw "9" prints PersonalInfoParamObject [memberId=7, whoBeSaw=9], and both null prints
	 * PersonalInfoParamObject [].
	 */
	@Override
	public String toString() {
		return "PersonalInfoParamObject ["
				+ (memberId != null ? "memberId=" + memberId + ", " : "")
				+ (whoBeSaw != null ? "whoBeSaw=" + whoBeSaw : "") + "]";
	}

	
}
