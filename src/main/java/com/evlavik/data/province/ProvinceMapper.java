/*
 * MyBatis mapper that returns the province list rows and takes no parameters.
 */
package com.evlavik.data.province;

import com.evlavik.model.response.province.ProvinceListObject;

import java.util.List;

public interface ProvinceMapper {
	public List<ProvinceListObject> queryList();
}
