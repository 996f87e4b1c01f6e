/*
 * MyBatis mapper for collection records. Integer results of insert or delete statements are
 * affected-row counts. Both queries return their rows as plain Object.
 */
package com.evlavik.data.collect;

import com.evlavik.model.request.collect.CollectParamObject;

import java.util.List;

public interface CollectMapper {
	public Integer insertRecord(CollectParamObject json);
    public Integer deleteRecord(CollectParamObject json);
    public List<Object> queryCollection(CollectParamObject json);
    public List<Object> queryRecord(CollectParamObject json);
}
