/*
 * Builds the JSON body for a paged mood diary list with the same request types as the page-list
 * builder. It fills the member id field instead of the user id, then adds platform and version and
 * serializes with fastjson.
 */
package com.evlavik.divorce.dao.mooddiary;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.feelingList.FeelingListParamObject;
import com.evlavik.model.request.feelingList.FeelingListRequestObject;

public class MoodDiaryselfListDao
{
	
	
	public MoodDiaryselfListDao(){
		
	}
	
	public String requestData(String memberId , int page , int rows)
	{
		FeelingListParamObject feelingListObject = new FeelingListParamObject() ;
		feelingListObject.setMemberId(memberId);
		feelingListObject.setPage(page);
		feelingListObject.setRows(rows);
		
		FeelingListRequestObject feelingListRequestObject = new FeelingListRequestObject();
		feelingListRequestObject.setParam(feelingListObject);
		feelingListRequestObject.setPlatform(Constant.ANDROID);
		feelingListRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(feelingListRequestObject);
	}

}
