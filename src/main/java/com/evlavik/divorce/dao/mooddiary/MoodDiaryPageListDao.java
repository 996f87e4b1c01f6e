/*
 * Builds the JSON request body for a paged list of mood diary entries keyed by a user id. The
 * paging values and the id go into a param object, which is wrapped with the platform and version
 * constants and serialized with fastjson.
 */
package com.evlavik.divorce.dao.mooddiary;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.feelingList.FeelingListParamObject;
import com.evlavik.model.request.feelingList.FeelingListRequestObject;

public class MoodDiaryPageListDao
{
	
	public MoodDiaryPageListDao(){
		
	}
	
	public String requestData(String userId , int page , int rows)
	{
		FeelingListParamObject feelingListObject = new FeelingListParamObject() ;
		feelingListObject.setPage(page);
		feelingListObject.setRows(rows);
		feelingListObject.setUserId(userId);
		
		FeelingListRequestObject feelingListRequestObject = new FeelingListRequestObject();
		feelingListRequestObject.setParam(feelingListObject);
		feelingListRequestObject.setPlatform(Constant.ANDROID);
		feelingListRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(feelingListRequestObject);
	}

}
