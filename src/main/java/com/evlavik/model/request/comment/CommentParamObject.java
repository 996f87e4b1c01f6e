/*
 * Fields of a new comment: a memberId, the text, a type string and the id of the object commented
 * on. Every field is a plain string, so type is not checked against any fixed set.
 */
package com.evlavik.model.request.comment;

public class CommentParamObject {
	private String memberId;
	private String content;
	private String type;
	private String objectId;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
}
