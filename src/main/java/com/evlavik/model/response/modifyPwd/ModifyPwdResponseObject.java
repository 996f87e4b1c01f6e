package com.evlavik.model.response.modifyPwd;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-登录注册-修改新密码接口响应实体类
 */
public class ModifyPwdResponseObject extends ResponseBaseObject {
}
