/*
 * Fields of a reply: the object replied under, the replying member, the member being replied to,
 * the text and a type. Both member ids are plain strings, and nothing here checks that they
 * differ.
 */
package com.evlavik.model.request.reply;

public class ReplyParamObject {
	private String objectId;
	private String replyerId;
	private String whoBeReplyId;
	private String content;
	private String type;

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getReplyerId() {
		return replyerId;
	}

	public void setReplyerId(String replyerId) {
		this.replyerId = replyerId;
	}

	public String getWhoBeReplyId() {
		return whoBeReplyId;
	}

	public void setWhoBeReplyId(String whoBeReplyId) {
		this.whoBeReplyId = whoBeReplyId;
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
}
