/*
 * Builds the JSON body for a version check. It carries only the platform and version fields,
 * because setParam is never called on the request object.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.appVersion.CheckVersionRequestObject;

public class CheckUpdateDao {
    public String requestData() {
        CheckVersionRequestObject checkVersionRequestObject = new CheckVersionRequestObject();
        checkVersionRequestObject.setPlatform( Constant.ANDROID);
        checkVersionRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(checkVersionRequestObject);
    }


}
