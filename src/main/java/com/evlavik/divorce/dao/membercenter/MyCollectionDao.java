/*
 * Builds the JSON body for a paged list of a member's collection. It sends the member ID, a
 * latitude and longitude pair, and page and rows inside a personal-collect param object wrapped
 * with platform and version.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectParamObject;
import com.evlavik.model.request.collect.personalCollect.PersonalCollectRequestObject;

public class MyCollectionDao {
    /**
     * Latitude and longitude are doubles passed through unchanged, so values outside -90..90 or
     * -180..180 are not rejected here.
     */
    public String requestData(String memberId, double latitude, double longitude, int page, int rows) {

        PersonalCollectParamObject personalCollectParamObject = new PersonalCollectParamObject();

        personalCollectParamObject.setLatitude(latitude);
        personalCollectParamObject.setLongitude(longitude);
        personalCollectParamObject.setMemberId(memberId);
        personalCollectParamObject.setPage(page);
        personalCollectParamObject.setRows(rows);

        PersonalCollectRequestObject personalCollectRequestObject = new PersonalCollectRequestObject();
        personalCollectRequestObject.setParam(personalCollectParamObject);
        personalCollectRequestObject.setPlatform(Constant.ANDROID);
        personalCollectRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(personalCollectRequestObject);
    }
}
