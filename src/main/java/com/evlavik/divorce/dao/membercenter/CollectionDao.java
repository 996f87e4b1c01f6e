/*
 * Builds the JSON body for a collect request that names two IDs, memberId and selfId, wrapped with
 * platform and version and serialized by fastjson.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.collect.CollectParamObject;
import com.evlavik.model.request.collect.CollectRequestObject;

public class CollectionDao {
    /**
     * Both IDs are plain strings passed straight through, so a swapped pair still compiles and
     * ends up in the JSON unchanged.
     */
    public String requestData(String memberId, String selfId) {
        CollectParamObject collectParamObject = new CollectParamObject();
        collectParamObject.setMemberId(memberId);
        collectParamObject.setSelfId(selfId);

        CollectRequestObject collectRequestObject = new CollectRequestObject();
        collectRequestObject.setParam(collectParamObject);
        collectRequestObject.setPlatform(Constant.ANDROID);
        collectRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(collectRequestObject);
    }
}
