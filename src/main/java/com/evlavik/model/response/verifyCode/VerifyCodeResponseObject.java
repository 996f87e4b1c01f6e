/*
 * Response envelope that adds a single verification-code object to the shared base fields. Its
 * toString prints that object only when it is set.
 */
package com.evlavik.model.response.verifyCode;

import com.evlavik.model.response.base.ResponseBaseObject;

public class VerifyCodeResponseObject extends ResponseBaseObject {

	
	/**
	 *  验证码对象
	 */
	private VerifyCodeObject data;	
	
	public VerifyCodeObject getData() {
		return data;
	}

	public void setData(VerifyCodeObject data) {
		this.data = data;
	}



	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VerifyCodeResponseObject [");
		// A null data gives just "VerifyCodeResponseObject []", with no "data=" part.
		if (data != null) {
			builder.append("data=");
			builder.append(data);
		}
	
		
		builder.append("]");
		return builder.toString();
	}


}
