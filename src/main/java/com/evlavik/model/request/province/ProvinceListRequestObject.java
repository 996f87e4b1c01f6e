package com.evlavik.model.request.province;

import com.evlavik.model.request.base.RequestBaseObject;

/**
 * 个人信息中的省份列表请求
 * 
 */
public class ProvinceListRequestObject extends RequestBaseObject {
	
}
