/*
 * Holds a member id with the old and new passwords for a password change. The class stores the
 * values as given and compares nothing itself.
 */
package com.evlavik.model.request.modifyPwd;

public class ModifyPwdParamObject {
	private String memberId;
	private String oldPwd;
	private String newPwd;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
