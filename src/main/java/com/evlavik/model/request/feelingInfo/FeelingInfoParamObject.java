/*
 * Parameters for a feeling detail request: a feeling ID and a member ID, both plain strings stored
 * without any check on set.
 */
package com.evlavik.model.request.feelingInfo;

public class FeelingInfoParamObject {
	// 动态ID
	private String feelingId;
	//用户ID
	private String memberId;

	public String getFeelingId() {
		return feelingId;
	}

	public void setFeelingId(String feelingId) {
		this.feelingId = feelingId;
	}

	/**
	 * Prints feelingId only when it is non-null; for example, feelingId "12" gives
	 * FeelingInfoParamObject [feelingId=12].
	 */
	@Override
	public String toString() {
		return "FeelingInfoParamObject ["
				+ (feelingId != null ? "feelingId=" + feelingId : "") + "]";
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	
}
