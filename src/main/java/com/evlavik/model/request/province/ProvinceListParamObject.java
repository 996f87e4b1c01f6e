package com.evlavik.model.request.province;

/**
 * 个人信息中省份列表的传入参数
 * 
 */
public class ProvinceListParamObject {

	
}
