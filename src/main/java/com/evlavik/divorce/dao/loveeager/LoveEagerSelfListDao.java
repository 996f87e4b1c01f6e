/*
 * Builds the JSON body for a paged list of aspirations filtered by member ID, putting memberId,
 * page and rows into a list param object that is wrapped with platform and version.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.aspirationList.AspirationListParamObject;
import com.evlavik.model.request.aspirationList.AspirationListRequestObject;

public class LoveEagerSelfListDao {
    /**
     * page and rows are passed through unchecked, so zero or negative values reach the JSON
     * exactly as given.
     */
    public String requestData(String memberId,int page,int rows){
        AspirationListParamObject aspirationListParamObject=new AspirationListParamObject();
        aspirationListParamObject.setMemberId(memberId);
        aspirationListParamObject.setPage(page);
        aspirationListParamObject.setRows(rows);
        AspirationListRequestObject aspirationListRequestObject=new AspirationListRequestObject();
        aspirationListRequestObject.setParam(aspirationListParamObject);
        aspirationListRequestObject.setPlatform(Constant.ANDROID);
        aspirationListRequestObject.setVersion(Constant.VERSION);
        return  JSON.toJSONString(aspirationListRequestObject);
    }
}
