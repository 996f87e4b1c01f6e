/*
 * Pairs two member ids, memberId and selfId, for a collect request. Both are unchecked strings
 * that start as null.
 */
package com.evlavik.model.request.collect;

public class CollectParamObject {
	private String memberId;
	private String selfId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getSelfId() {
		return selfId;
	}

	public void setSelfId(String selfId) {
		this.selfId = selfId;
	}
}
