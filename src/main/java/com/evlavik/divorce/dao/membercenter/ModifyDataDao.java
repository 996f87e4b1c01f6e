/*
 * Builds the JSON body for updating a member's profile. Eleven string arguments are copied
 * one-to-one into an update param object, which is wrapped with platform and version and
 * serialized by fastjson.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoParamObject;
import com.evlavik.model.request.personalInfo.updatePersonalInfo.UpdatePersonalInfoRequestObject;

public class ModifyDataDao {
    /**
     * All eleven parameters are Strings, so an argument passed in the wrong position compiles and
     * lands in the wrong field; the setters below show which field each argument feeds.
     */
    public String requestData(String birthday,String city,String divorceDate,String memberId,String incomeId,String internalMonologue,String kidsInfo,String memberName,String sex,String statureRangeId,String headImgUrl){

        UpdatePersonalInfoParamObject updatePersonalInfoParamObject = new UpdatePersonalInfoParamObject();
        // Dates such as birthday and divorceDate are passed as raw strings, and this method
        // neither parses them nor checks their format.
        updatePersonalInfoParamObject.setBirthday(birthday);
        updatePersonalInfoParamObject.setHeadImgUrl(headImgUrl);
        updatePersonalInfoParamObject.setCity(city);
        updatePersonalInfoParamObject.setDivorceDate(divorceDate);
        updatePersonalInfoParamObject.setIncomeId(incomeId);
        updatePersonalInfoParamObject.setInternalMonologue(internalMonologue);
        updatePersonalInfoParamObject.setKidsInfo(kidsInfo);
        updatePersonalInfoParamObject.setMemberId(memberId);
        updatePersonalInfoParamObject.setMemberName(memberName);
        updatePersonalInfoParamObject.setSex(sex);
        updatePersonalInfoParamObject.setStatureRangeId(statureRangeId);

        UpdatePersonalInfoRequestObject updatePersonalInfoRequestObject = new UpdatePersonalInfoRequestObject();
        updatePersonalInfoRequestObject.setParam(updatePersonalInfoParamObject);
        updatePersonalInfoRequestObject.setPlatform(Constant.ANDROID);
        updatePersonalInfoRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(updatePersonalInfoRequestObject);
    }
}
