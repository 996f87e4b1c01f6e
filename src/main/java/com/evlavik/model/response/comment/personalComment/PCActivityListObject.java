/*
 * Pairs one user's info with the replies made under it. It declares no toString, so it prints in
 * Object's default class-and-hash form.
 */
package com.evlavik.model.response.comment.personalComment;

import java.util.List;

public class PCActivityListObject  {

	private List<ReplyListObject> replyList;
	
	private PCUserInfoObject userInfo;

	public PCUserInfoObject getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(PCUserInfoObject userInfo) {
		this.userInfo = userInfo;
	}

	public List<ReplyListObject> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<ReplyListObject> replyList) {
		this.replyList = replyList;
	}
	

	
}
