/*
 * Builds the JSON body for listing one member's suggestions, keyed only by member ID, and adds
 * platform and version before fastjson serializes the wrapper.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.suggest.SuggestListParamObject;
import com.evlavik.model.request.suggest.SuggestListRequestObject;

public class IdeaAndFeedBackDao {
    public String requestData(String memberIdString) {
        SuggestListParamObject suggestListParamObject = new SuggestListParamObject();
        // Unlike the other list builders, this one sets no page or rows values.
        suggestListParamObject.setMemberId(memberIdString);

        SuggestListRequestObject suggestListRequestObject = new SuggestListRequestObject();
        suggestListRequestObject.setParam(suggestListParamObject);
        suggestListRequestObject.setPlatform(Constant.ANDROID);
        suggestListRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(suggestListRequestObject);
    }
}
