/*
 * Builds the JSON body for a verification-code request from a phone number and a type, wrapped
 * with the platform and version from Constant.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.verifyCode.VerifyCodeParamObject;
import com.evlavik.model.request.verifyCode.VerifyCodeRequestObject;

/**
 * Description: 获取验证码
 */

public class GetVerificationCodeDao {
	/**
	 * 所有数据封装：手机号、类型
	 */
	public String requestData(String phone,String type) {
		VerifyCodeParamObject verifyCodeParamObject = new VerifyCodeParamObject();
		verifyCodeParamObject.setPhone(phone);
		// type is forwarded as an opaque String; this class does not restrict which values are
		// sent.
		verifyCodeParamObject.setType(type);

		VerifyCodeRequestObject verifyCodeRequestObject = new VerifyCodeRequestObject();
		verifyCodeRequestObject.setParam(verifyCodeParamObject);
		verifyCodeRequestObject.setPlatform(Constant.ANDROID);// 客户端标识
		verifyCodeRequestObject.setVersion(Constant.VERSION);// 客户端程序版本号

		return JSON.toJSONString(verifyCodeRequestObject);
	}
}
