package com.evlavik.divorce.util;

import com.alibaba.fastjson.JSON;

public class JsonParse {
	public static Object deSerializeAppRequest(String request, Class clazz) {
		Object response = null;
		try {
			response = (Object) JSON.parseObject(request, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
