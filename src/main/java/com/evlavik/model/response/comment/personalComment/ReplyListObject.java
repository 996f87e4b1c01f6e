/*
 * Holds one reply: its text, who wrote it and who it answers, each as an id and a display name.
 * Every getter maps null to "", so callers can render the values without null checks. toString
 * prints only the content and the two ids.
 */
package com.evlavik.model.response.comment.personalComment;

public class ReplyListObject {

	/**
	 * The two ids (replyer, whoBeReply) and their display names are separate fields, and nothing
	 * here keeps a name in step with its id.
	 */
	private String replyContent;
	private String replyer;
	private String replyerName;
	private String whoBeReply;
	private String whoBeReplyName;
	/**
	 * Null becomes "", so a reply with no name set renders as blank rather than failing.
	 */
	public String getReplyerName() {
		return replyerName==null?"":replyerName;
	}
	public void setReplyerName(String replyerName) {
		this.replyerName = replyerName;
	}
	public String getWhoBeReplyName() {
		return whoBeReplyName==null?"":whoBeReplyName;
	}
	public void setWhoBeReplyName(String whoBeReplyName) {
		this.whoBeReplyName = whoBeReplyName;
	}
	public String getReplyer() {
		return replyer==null?"":replyer;
	}
	public void setReplyer(String replyer) {
		this.replyer = replyer;
	}
	public String getWhoBeReply() {
		return whoBeReply==null?"":whoBeReply;
	}
	public void setWhoBeReply(String whoBeReply) {
		this.whoBeReply = whoBeReply;
	}
	public String getReplyContent() {
		return replyContent==null?"":replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	/**
	 * Prints replyContent, replyer and whoBeReply in that order, skipping null ones; the two name
	 * fields are never printed. For example, with values "hi", "7" and "9" the output is
	 * "ReplyListObject [replyContent=hi, replyer=7, whoBeReply=9]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReplyListObject [");
		if (replyContent != null) {
			builder.append("replyContent=");
			builder.append(replyContent);
			builder.append(", ");
		}
		if (replyer != null) {
			builder.append("replyer=");
			builder.append(replyer);
			builder.append(", ");
		}
		if (whoBeReply != null) {
			builder.append("whoBeReply=");
			builder.append(whoBeReply);
		}
		builder.append("]");
		return builder.toString();
	}
	
	
	
}
