/*
 * Builds the same paged aspiration-list body as the member-ID variant, but filters by userId
 * instead, using the same AspirationListParamObject and request types.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.aspirationList.AspirationListParamObject;
import com.evlavik.model.request.aspirationList.AspirationListRequestObject;

public class LoveEagerToListDao {
    public String requestData(String userId,int page,int rows){
        AspirationListParamObject aspirationListParamObject=new AspirationListParamObject();
        aspirationListParamObject.setPage(page);
        aspirationListParamObject.setRows(rows);
        // Only userId is set here, not memberId, and that is what separates this request from the
        // self-list one built from the same param class.
        aspirationListParamObject.setUserId(userId);
        AspirationListRequestObject aspirationListRequestObject=new AspirationListRequestObject();
        aspirationListRequestObject.setParam(aspirationListParamObject);
        aspirationListRequestObject.setPlatform(Constant.ANDROID);
        aspirationListRequestObject.setVersion(Constant.VERSION);
        return  JSON.toJSONString(aspirationListRequestObject);
    }
}
