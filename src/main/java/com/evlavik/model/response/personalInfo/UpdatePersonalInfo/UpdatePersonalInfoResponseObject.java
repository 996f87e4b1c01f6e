package com.evlavik.model.response.personalInfo.UpdatePersonalInfo;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-登录注册-修改个人信息接口响应实体类
 */
public class UpdatePersonalInfoResponseObject extends ResponseBaseObject {
}
