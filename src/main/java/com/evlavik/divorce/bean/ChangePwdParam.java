package com.evlavik.divorce.bean;

import com.evlavik.model.request.modifyPwd.ModifyPwdParamObject;

/**
 * 修改密码的参数：即服务器的 ModifyPwdParamObject（memberId、oldPwd、newPwd）。
 */
public class ChangePwdParam extends ModifyPwdParamObject {
}
