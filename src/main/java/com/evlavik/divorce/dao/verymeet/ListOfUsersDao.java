/*
 * Builds the JSON body for a paged list of users near a position. Member id, coordinates and
 * paging go into a param object, which is wrapped with platform and version and serialized with
 * fastjson.
 */
package com.evlavik.divorce.dao.verymeet;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.userList.UserListParamObject;
import com.evlavik.model.request.userList.UserListRequestObject;

public class ListOfUsersDao
{
	public ListOfUsersDao()
	{
		
	}
	
	/**
	 * Latitude comes before longitude here, the reverse of the who-read-my-list builder, so
	 * callers must mind the argument order.
	 */
	public  String  requestData(String memberId,double latitude ,double longitude  ,int page  ,int rows){
		
		UserListParamObject userListParamObject= new UserListParamObject() ;
		userListParamObject.setLatitude(latitude);
		userListParamObject.setLongitude(longitude);
		userListParamObject.setMemberId(memberId);
		userListParamObject.setPage(page);
		userListParamObject.setRows(rows);
		
		UserListRequestObject userListRequestObject = new UserListRequestObject() ;
		userListRequestObject.setParam(userListParamObject);
		userListRequestObject.setPlatform(Constant.ANDROID);
		userListRequestObject.setVersion(Constant.VERSION);
		
		return JSON.toJSONString(userListRequestObject);
		
	}
}
