/*
 * Holds a memberId and the suggestion text. Both are stored as given, with no length or empty
 * check.
 */
package com.evlavik.model.request.suggest;

public class SuggestParamObject {
	private String memberId;
	private String content;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
