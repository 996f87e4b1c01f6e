/*
 * MyBatis mapper that returns the income list rows and takes no parameters.
 */
package com.evlavik.data.income;

import com.evlavik.model.response.income.IncomeListObject;

import java.util.List;

public interface IncomeMapper {
	public List<IncomeListObject> queryList();
}
