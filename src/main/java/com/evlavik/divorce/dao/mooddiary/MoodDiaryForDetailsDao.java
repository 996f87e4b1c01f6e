/*
 * Builds the JSON request body for fetching one mood diary entry. The entry id goes into a param
 * object, which is wrapped with the platform and version constants and serialized with fastjson.
 */
package com.evlavik.divorce.dao.mooddiary;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.feelingInfo.FeelingInfoParamObject;
import com.evlavik.model.request.feelingInfo.FeelingInfoRequestObject;

public class MoodDiaryForDetailsDao
{
	public MoodDiaryForDetailsDao()
	{
		
	}
	
	/**
	 * Returns only the serialized string; sending it is left to the caller.
	 */
	public String requestData(String feelingId)
	{
		FeelingInfoParamObject feelingInfoParamObject = new FeelingInfoParamObject() ;
		feelingInfoParamObject.setFeelingId(feelingId);
		
		FeelingInfoRequestObject feelingInfoRequestObject = new FeelingInfoRequestObject();
		feelingInfoRequestObject.setParam(feelingInfoParamObject);
		feelingInfoRequestObject.setPlatform(Constant.ANDROID);
		feelingInfoRequestObject.setVersion(Constant.VERSION);	
		
		return JSON.toJSONString(feelingInfoRequestObject);
	}
	
}
