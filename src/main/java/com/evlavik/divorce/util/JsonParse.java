/*
 * Parses a JSON string into the given class with fastjson, returning null when parsing throws.
 */
package com.evlavik.divorce.util;

import com.alibaba.fastjson.JSON;

public class JsonParse {
	public static <T> T deSerializeAppRequest(String request, Class<T> clazz) {
		T response = null;
		try {
			response = JSON.parseObject(request, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
