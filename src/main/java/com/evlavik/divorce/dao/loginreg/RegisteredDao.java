/*
 * Builds the JSON body for a registration request: twelve profile and account values are copied
 * into a param object, which is wrapped with the platform and version from Constant and serialised
 * with fastjson.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.register.RegisterParamObject;
import com.evlavik.model.request.register.RegisterRequestObject;

public class RegisteredDao {
    /**
     * All twelve parameters are Strings, so the compiler cannot catch two arguments passed in the
     * wrong order; callers must follow the declared order, in which headImgUrl comes before
     * birthday even though the setters below run the other way.
     */
    public String requestData(String headImgUrl, String birthday,
                              String city, String divorceDate, String incomeId, String kidsInfo,
                              String memberName, String phone, String pwd, String realName,
                              String sex, String statureRangeId) {
        RegisterParamObject registerParamObject = new RegisterParamObject();

        // 出生年月日
        registerParamObject.setBirthday(birthday);
        // 头像地址
        registerParamObject.setHeadImgUrl(headImgUrl);

        // 所在城市
        registerParamObject.setCity(city);
        // 离婚日期
        registerParamObject.setDivorceDate(divorceDate);
        // 月收入标准
        registerParamObject.setIncomeId(incomeId);
        // 子女情况
        registerParamObject.setKidsInfo(kidsInfo);

        registerParamObject.setMemberName(memberName);

        registerParamObject.setPhone(phone);

        registerParamObject.setPwd(pwd);

        registerParamObject.setRealName(realName);

        registerParamObject.setSex(sex);

        // 身高范围
        registerParamObject.setStatureRangeId(statureRangeId);

        RegisterRequestObject registerRequestObject = new RegisterRequestObject();
        registerRequestObject.setParam(registerParamObject);
        registerRequestObject.setPlatform(Constant.ANDROID);// 客户端标识
        registerRequestObject.setVersion(Constant.VERSION);// 客户端程序版本号

        // Every field is set before serialisation, so the order of the setters above has no effect
        // on the result.
        return JSON.toJSONString(registerRequestObject);
    }
}
