/*
 * An error code and message that the response classes inherit. Unlike the data classes' getters,
 * these return null when a value is missing.
 */
package com.evlavik.model.response.base;

public class ResponseBaseObject {
	private String errorCode;
	private String errorMsg;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
