package com.evlavik.divorce.bean;

import com.evlavik.model.request.modifyPwd.ModifyPwdRequestObject;

/**
 * 修改密码的请求：即服务器的 ModifyPwdRequestObject（platform、version、param）。
 */
public class ChangePwdRequestParam extends ModifyPwdRequestObject {
}
