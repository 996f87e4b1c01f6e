/*
 * Serialises the request for the state and province list, which has no parameters and holds just
 * the platform and version from Constant; each call returns a new string.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.province.ProvinceListRequestObject;

/**
 * Description: 州省列表接口
 */

public class StateListDao {
	
	 /**
     * 获取州省列表接口数据
     * */
	public String requestData(){
		ProvinceListRequestObject provinceListRequestObject = new ProvinceListRequestObject();
		provinceListRequestObject.setPlatform(Constant.ANDROID);
		provinceListRequestObject.setVersion(Constant.VERSION);
		return JSON.toJSONString(provinceListRequestObject);
	}
}
