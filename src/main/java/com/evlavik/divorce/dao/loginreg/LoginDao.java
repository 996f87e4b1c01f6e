/*
 * Turns a phone number and password into the JSON body for the login request, wrapping them in a
 * param object alongside the platform and version from Constant.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.login.LoginParamObject;
import com.evlavik.model.request.login.LoginRequestObject;

public class LoginDao {

    /**
     * 登陆所需的数据
     */
    public String requestData(String phone, String pwd) {
        LoginParamObject loginParamObject = new LoginParamObject();
        loginParamObject.setPhone(phone);
        loginParamObject.setPwd(pwd);

        LoginRequestObject loginRequestObject = new LoginRequestObject();

        loginRequestObject.setPlatform(Constant.ANDROID);
        loginRequestObject.setVersion(Constant.VERSION);
        // The param object can be attached after the header fields because nothing is serialised
        // until the return line.
        loginRequestObject.setParam(loginParamObject);

        return JSON.toJSONString(loginRequestObject);
    }
}
