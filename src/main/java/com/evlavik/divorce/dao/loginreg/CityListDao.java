/*
 * Builds the JSON request body for the city-list call: the province id goes into a param object,
 * which is wrapped with the platform and version from Constant and serialised with fastjson.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.city.CityListParamObject;
import com.evlavik.model.request.city.CityListRequestObject;

/**
 * Description: 城市接口数据交换层
 */

public class CityListDao {

	/**
     * 获取城市列表接口数据
     * */
	public String requestData(String provinceId){
		CityListParamObject cityListParamObject = new CityListParamObject();
		// Passed through unchecked.
		cityListParamObject.setProvinceId(provinceId);
		
		CityListRequestObject cityListRequestObject = new CityListRequestObject();
		cityListRequestObject.setParam(cityListParamObject);
		cityListRequestObject.setPlatform(Constant.ANDROID);
		cityListRequestObject.setVersion(Constant.VERSION);
		return JSON.toJSONString(cityListRequestObject);
	}
}
