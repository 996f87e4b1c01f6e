/*
 * Builds the JSON body for the height-range list request, which takes no parameters and carries
 * only the platform and version from Constant; each call returns a new string.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.stature.StatureListRequestObject;

/**
 * Description: 身高列表接口
 */

public class HeightListDao {

	/**
	 * 获取身高接口数据
	 * */
	public String requestData(){
		StatureListRequestObject statureListRequestObject = new StatureListRequestObject();
		statureListRequestObject.setPlatform(Constant.ANDROID);
		statureListRequestObject.setVersion(Constant.VERSION);
		return JSON.toJSONString(statureListRequestObject);
	}
}
