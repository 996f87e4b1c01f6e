package com.evlavik.model.response.register;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-登录注册-完成注册接口响应实体类
 */
public class RegisterResponseObject extends ResponseBaseObject {
}
