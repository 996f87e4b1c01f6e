/*
 * Holds the memberId of a who-saw-me info request; it is null until set.
 */
package com.evlavik.model.request.whoSawMeInfo;

public class WhoSawMeInfoParamObject {
	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
