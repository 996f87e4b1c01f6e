package com.evlavik.model.request.income;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 个人信息中的收入列表请求
 * 
 */
public class IncomeListRequestObject extends RequestBaseObject {
	
}
