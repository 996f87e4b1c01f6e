/*
 * MyBatis mapper that lists the city rows for one province id.
 */
package com.evlavik.data.city;

import com.evlavik.model.response.city.CityListObject;

import java.util.List;

public interface CityMapper {
	public List<CityListObject> queryList(String provinceId);
}
