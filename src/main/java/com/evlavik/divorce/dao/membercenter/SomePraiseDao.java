/*
 * Builds the JSON body for a praise action, placing member ID, object ID and type in a praise
 * param object under the platform and version fields before fastjson serializes it.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.praise.PraiseParamObject;
import com.evlavik.model.request.praise.PraiseRequestObject;

public class SomePraiseDao {
    public String requestData(String memberId, String objectId, String type) {
        PraiseParamObject praiseParamObject = new PraiseParamObject();
        praiseParamObject.setMemberId(memberId);
        praiseParamObject.setObjectId(objectId);
        // type is forwarded as an opaque string; this method does not check it against any set of
        // allowed values.
        praiseParamObject.setType(type);

        PraiseRequestObject praiseRequestObject = new PraiseRequestObject();
        praiseRequestObject.setParam(praiseParamObject);
        praiseRequestObject.setPlatform(Constant.ANDROID);
        praiseRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(praiseRequestObject);
    }
}
