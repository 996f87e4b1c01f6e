/*
 * Holds one piece of feedback with its creation date, the author's head image URL, and any reply
 * with the reply's date.
 */
package com.evlavik.model.response.suggest;

public class SuggestObject {
	private String content;
	private String createDate;
	private String headUrl;
	private String reply;
	private String replyDate;

	public String getContent() {
		return content == null ? "" : content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate == null ? "" : createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getHeadUrl() {
		return headUrl == null ? "" : headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	/**
	 * Unlike the first three getters, this one and getReplyDate return the stored value as it is.
	 * Callers must handle null for feedback that has no reply yet.
	 */
	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}
}
