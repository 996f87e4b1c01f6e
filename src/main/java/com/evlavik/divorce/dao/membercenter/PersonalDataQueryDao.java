/*
 * Builds the JSON body for fetching profile data, sending memberId and whoBeSaw in a personal-info
 * param object wrapped with platform and version.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.PersonalInfoRequestObject;

public class PersonalDataQueryDao {
    /**
     * Both IDs are Strings, so swapping them still compiles but puts each value in the other's
     * field of the JSON.
     */
    public String requestData(String memberId,String whoBeSaw){
        PersonalInfoParamObject personalInfoParamObject = new PersonalInfoParamObject();
        personalInfoParamObject.setMemberId(memberId);
        personalInfoParamObject.setWhoBeSaw(whoBeSaw);

        PersonalInfoRequestObject personalInfoRequestObject = new PersonalInfoRequestObject();
        personalInfoRequestObject.setParam(personalInfoParamObject);
        personalInfoRequestObject.setPlatform(Constant.ANDROID);
        personalInfoRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(personalInfoRequestObject);
    }
}
