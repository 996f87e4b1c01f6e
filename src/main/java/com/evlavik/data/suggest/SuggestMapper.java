/*
 * MyBatis mapper that stores a suggestion and lists the suggestions tied to one member id.
 */
package com.evlavik.data.suggest;

import com.evlavik.model.request.suggest.SuggestParamObject;
import com.evlavik.model.response.suggest.SuggestObject;

import java.util.List;

public interface SuggestMapper {
	public Integer insertRecord(SuggestParamObject json);
	public List<SuggestObject> querySuggestList(String memberId);
}
