/*
 * Builds the JSON body for the monthly-income list request, which has no parameters and carries
 * only the platform and version from Constant; each call returns a new string.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.income.IncomeListRequestObject;

/**
 * Description: 月收入接口
 */

public class MonthlyIncomeListDao {

	/**
	 * 获取月收入接口数据
	 * */
	public String requestData(){
		IncomeListRequestObject incomeListRequestObject = new IncomeListRequestObject();
		incomeListRequestObject.setPlatform(Constant.ANDROID);
		incomeListRequestObject.setVersion(Constant.VERSION);
		return JSON.toJSONString(incomeListRequestObject);
	}
}
