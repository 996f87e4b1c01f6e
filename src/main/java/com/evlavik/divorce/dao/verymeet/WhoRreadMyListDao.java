/*
 * Builds the JSON body for the who-saw-me list. The member id and position go into a param object,
 * which is wrapped with platform and version and serialized with fastjson.
 */
package com.evlavik.divorce.dao.verymeet;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListParamObject;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListRequestObject;

public class WhoRreadMyListDao
{
	public WhoRreadMyListDao(){
		
	}
	
	/**
	 * Takes longitude before latitude, unlike the nearby-users builder; each value still goes to
	 * its matching setter, so only the call order differs.
	 */
	public String requestData(String memberId , double longitude ,double latitude){
		
		WhoSawMeListParamObject whoSawMeListParamObject =  new WhoSawMeListParamObject()  ;
		whoSawMeListParamObject.setMemberId(memberId);
		whoSawMeListParamObject.setLatitude(latitude);
		whoSawMeListParamObject.setLongitude(longitude);
		
		
		WhoSawMeListRequestObject whoSawMeListRequestObject = new WhoSawMeListRequestObject() ;
		whoSawMeListRequestObject.setParam(whoSawMeListParamObject);
		whoSawMeListRequestObject.setPlatform(Constant.ANDROID);
		whoSawMeListRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(whoSawMeListRequestObject);
		
	}

}
