/*
 * Builds the JSON body for a password change, placing member ID, old password and new password in
 * one param object under the platform and version fields before serializing it.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.bean.ChangePwdParam;
import com.evlavik.divorce.bean.ChangePwdRequestParam;
import com.evlavik.divorce.constant.Constant;

public class ChangePwdDao {
    /**
     * Both passwords are serialized as given; this method does no hashing and does not compare
     * them.
     */
    public String requestData(String memberId,String oldPwd,String newPwd){
        ChangePwdParam changePwdParam = new ChangePwdParam();
        changePwdParam.setMemberId(memberId);
        changePwdParam.setNewPwd(newPwd);
        changePwdParam.setOldPwd(oldPwd);
        ChangePwdRequestParam changePwdRequestParam = new ChangePwdRequestParam();
        changePwdRequestParam.setPlatform(Constant.ANDROID);
        changePwdRequestParam.setVersion(Constant.VERSION);
        changePwdRequestParam.setParam(changePwdParam);
        return JSON.toJSONString(changePwdRequestParam);
    }
}
