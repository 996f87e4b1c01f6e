/*
 * MyBatis mapper that queries, deletes or inserts praise records, each keyed by the same parameter
 * object.
 */
package com.evlavik.data.praise;

import com.evlavik.model.request.praise.PraiseParamObject;

import java.util.List;

public interface PraiseMapper {
	public List<Object> queryRecord(PraiseParamObject json);
	public Integer deleteRecord(PraiseParamObject json);
	public Integer insertRecord(PraiseParamObject json);
}
