/*
 * Adds a single list of IncomeListObject entries to ResponseBaseObject. The getter returns the
 * list as stored, possibly null. toString shows each element through its own toString and prints
 * only the brackets when the list is null.
 */
package com.evlavik.model.response.income;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.util.List;

/**
 * 公共模块 - 收入列表接口响应实体类
 */
public class IncomeListResponseObject extends ResponseBaseObject {
	/** 收入列表 **/
    private List<IncomeListObject> incomeList;

	public List<IncomeListObject> getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(List<IncomeListObject> incomeList) {
		this.incomeList = incomeList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("IncomeListResponseObject [");
		if (incomeList != null) {
			builder.append("incomeList=");
			builder.append(incomeList);
		}
		builder.append("]");
		return builder.toString();
	}

}
