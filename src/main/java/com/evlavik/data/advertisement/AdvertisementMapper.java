/*
 * MyBatis mapper whose one parameterless statement returns the advertisement list rows.
 */
package com.evlavik.data.advertisement;

import com.evlavik.model.response.advList.AdvList;

import java.util.List;

public interface AdvertisementMapper {
	public List<AdvList> queryList();
}
