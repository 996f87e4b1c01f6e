/*
 * Builds the JSON body for the who-saw-me detail request for one member id, wrapped with the
 * platform and version constants and serialized with fastjson.
 */
package com.evlavik.divorce.dao.verymeet;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.whoSawMeInfo.WhoSawMeInfoParamObject;
import com.evlavik.model.request.whoSawMeInfo.WhoSawMeInfoRequestObject;

public class WhoReadMeDetailsDao
{
	public WhoReadMeDetailsDao()
	{
		
	}
	
	/**
	 * The member id is passed through as given, with no check for null or empty.
	 */
	public String requestData(String memberId)
	{
		 WhoSawMeInfoParamObject whoSawMeInfoParamObject = new WhoSawMeInfoParamObject();
		 whoSawMeInfoParamObject.setMemberId(memberId);
		
		 WhoSawMeInfoRequestObject whoSawMeInfoRequestObject = new WhoSawMeInfoRequestObject() ;
		 whoSawMeInfoRequestObject.setParam(whoSawMeInfoParamObject);
		 whoSawMeInfoRequestObject.setPlatform(Constant.ANDROID);
		 whoSawMeInfoRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(whoSawMeInfoRequestObject);
	}
	
}
