/*
 * Builds the JSON body for submitting a suggestion. The text and member ID go into a suggest param
 * object, which is wrapped with platform and version and turned into a JSON string.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.suggest.SuggestParamObject;
import com.evlavik.model.request.suggest.SuggestRequestObject;

public class FeedbackDao {
    public String requestData(String memberId, String content) {

        SuggestParamObject suggestParamObject = new SuggestParamObject();
        // Content is copied with no trimming and no length check.
        suggestParamObject.setContent(content);
        suggestParamObject.setMemberId(memberId);

        SuggestRequestObject suggestRequestObject = new SuggestRequestObject();
        suggestRequestObject.setParam(suggestParamObject);
        suggestRequestObject.setPlatform(Constant.ANDROID);
        suggestRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(suggestRequestObject);
    }
}
