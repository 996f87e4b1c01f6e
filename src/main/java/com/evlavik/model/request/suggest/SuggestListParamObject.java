/*
 * Holds the single memberId of a suggestion list request; it is null until set.
 */
package com.evlavik.model.request.suggest;

public class SuggestListParamObject {
	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
