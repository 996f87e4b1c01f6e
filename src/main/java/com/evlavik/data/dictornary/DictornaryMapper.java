/*
 * MyBatis mapper that returns one string value looked up by its code.
 */
package com.evlavik.data.dictornary;

/**
 * 数据字典管理
 */
public interface DictornaryMapper {
	public String queryByCode(String code);
}
