package com.evlavik.model.response.forgetPwd;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-登录注册-忘记密码接口响应实体类
 */
public class ForgetPwdResponseObject extends ResponseBaseObject {
}
