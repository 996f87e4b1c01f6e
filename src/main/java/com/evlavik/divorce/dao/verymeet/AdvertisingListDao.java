/*
 * Builds the JSON body for the advertising list request, which carries only the platform and
 * version constants and no param object.
 */
package com.evlavik.divorce.dao.verymeet;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.advList.AdvListRequestObject;

public class AdvertisingListDao
{
	public AdvertisingListDao()
	{
		
	}
	
	public String requestData()
	{
		AdvListRequestObject advListRequestObject = new AdvListRequestObject()  ;
		advListRequestObject.setPlatform(Constant.ANDROID);
		advListRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(advListRequestObject);
	}
    

}
