package com.evlavik.model.request.income;

/**
 * 个人信息中收入列表的传入参数
 * 
 */
public class IncomeListParamObject  {

	
}
