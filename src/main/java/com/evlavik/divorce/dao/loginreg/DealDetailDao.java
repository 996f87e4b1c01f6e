/*
 * Produces the JSON body for the transaction-detail request, which carries only the platform and
 * version from Constant and no param object.
 */
package com.evlavik.divorce.dao.loginreg;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.base.RequestBaseObject;

/**
 * Description: 交易细节
 */

public class DealDetailDao {
	/**
	 * 所有数据封装
	 * */
		public String requestData(){
			RequestBaseObject requestBaseObject=new RequestBaseObject();
			requestBaseObject.setPlatform(Constant.ANDROID);// 客户端标识
			requestBaseObject.setVersion(Constant.VERSION);// 客户端程序版本号
			return JSON.toJSONString(requestBaseObject);
		}

}
