/*
 * Holds a memberId, an objectId and a type string for a praise request. The three strings are
 * stored unchecked and start as null.
 */
package com.evlavik.model.request.praise;

public class PraiseParamObject {
	private String memberId;
	private String objectId;
	private String type;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
