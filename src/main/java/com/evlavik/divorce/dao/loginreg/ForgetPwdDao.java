/*
 * Serialises a forgotten-password request: the phone number and new password go into a param
 * object, which is wrapped with the platform and version from Constant and turned into a JSON
 * string.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.forgetPwd.ForgetPwdParamObject;
import com.evlavik.model.request.forgetPwd.ForgetPwdRequestObject;

/**
 * Description: 忘记密码接口
 */

public class ForgetPwdDao {
	/**
	 * 请求数据
	 */
	public String requestData(String phone,String newPwd) {
		ForgetPwdParamObject forgetPwdParamObject = new ForgetPwdParamObject();
		
		// Both values are copied as given, so any checks must happen before this call.
		forgetPwdParamObject.setNewPwd(newPwd);
		forgetPwdParamObject.setPhone(phone);

		ForgetPwdRequestObject forgetPwdRequestObject = new ForgetPwdRequestObject();
		forgetPwdRequestObject.setParam(forgetPwdParamObject);
		forgetPwdRequestObject.setPlatform(Constant.ANDROID);// 客户端标识
		forgetPwdRequestObject.setVersion(Constant.VERSION);// 客户端程序版本号
		return JSON.toJSONString(forgetPwdRequestObject);
	}
}
