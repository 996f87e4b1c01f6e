/*
 * Builds a JSON body that holds only the platform and version fields, using the bare base request
 * type with no param object attached.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.base.RequestBaseObject;

public class UpGradeDao {


    public String requestData() {

        RequestBaseObject requestBaseObject = new RequestBaseObject();

        requestBaseObject.setPlatform(Constant.ANDROID);
        requestBaseObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(requestBaseObject);
    }
}
