/*
 * Payload of two strings, memberId and whoBeSaw, stored and returned unchanged by plain accessors
 * with no validation.
 */
package com.evlavik.model.request.updateWhoSawMe;

public class UpdateWhoSawMeParamObject {
	private String memberId;

	private String whoBeSaw;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getWhoBeSaw() {
		return whoBeSaw;
	}

	public void setWhoBeSaw(String whoBeSaw) {
		this.whoBeSaw = whoBeSaw;
	}

	/**
	 * Null fields are left out, and the separator follows memberId only, so a payload with only
	 * whoBeSaw set prints as UpdateWhoSawMeParamObject [whoBeSaw=x].
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UpdateWhoSawMeParamObject [");
		if (memberId != null) {
			builder.append("memberId=").append(memberId).append(", ");
		}
		if (whoBeSaw != null) {
			builder.append("whoBeSaw=").append(whoBeSaw);
		}
		builder.append("]");
		return builder.toString();
	}
}
