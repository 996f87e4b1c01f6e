/*
 * A response holding one msg string, which is returned as empty rather than null when absent.
 */
package com.evlavik.model.response.agreement;

import com.evlavik.model.response.base.ResponseBaseObject;

public class AgreementResponseObject extends ResponseBaseObject {
	private String msg;

	public String getMsg() {
		return msg == null ? "" : msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
