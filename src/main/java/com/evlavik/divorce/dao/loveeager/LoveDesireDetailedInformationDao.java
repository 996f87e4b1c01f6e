/*
 * Builds the JSON body for fetching one aspiration's details, keyed only by the aspiration ID,
 * which is wrapped in a param object under the fixed platform and version fields.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.aspirationInfo.AspirationInfoParamObject;
import com.evlavik.model.request.aspirationInfo.AspirationInfoRequestObject;

public class LoveDesireDetailedInformationDao {
    public String requestData(String aspirationId){
        AspirationInfoParamObject aspirationInfoParamObject=new AspirationInfoParamObject();
        aspirationInfoParamObject.setAspirationId(aspirationId);
        AspirationInfoRequestObject aspirationInfoRequestObject=new AspirationInfoRequestObject();
        aspirationInfoRequestObject.setPlatform(Constant.ANDROID);
        aspirationInfoRequestObject.setVersion(Constant.VERSION);
        aspirationInfoRequestObject.setParam(aspirationInfoParamObject);
        // By default fastjson leaves out null fields, so a null aspirationId drops that key from
        // the returned string; nothing is sent from this method.
        return JSON.toJSONString(aspirationInfoRequestObject);
    }
}
