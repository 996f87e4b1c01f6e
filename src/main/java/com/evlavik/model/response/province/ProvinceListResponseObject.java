/*
 * Adds a list of ProvinceListObject entries to ResponseBaseObject. The getter returns the list as
 * stored, null included. toString appends the list, each element rendered by its own toString, and
 * leaves it out when null.
 */
package com.evlavik.model.response.province;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 公共模块 - 省市管理地区列表(提供给前台)接口响应实体类
 */
public class ProvinceListResponseObject extends ResponseBaseObject {
	/** 省市列表 **/
    private List<ProvinceListObject> provinceList;

	public List<ProvinceListObject> getProvinceList() {
		return provinceList;
	}

	public void setProvinceList(List<ProvinceListObject> provinceList) {
		this.provinceList = provinceList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProvinceListResponseObject [");
		if (provinceList != null) {
			builder.append("provinceList=");
			builder.append(provinceList);
		}
		builder.append("]");
		return builder.toString();
	}
    
    
    
}
