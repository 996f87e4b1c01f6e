/*
 * MyBatis mapper behind WhoSawMeDao. It holds the record insert keyed by the personal-info request
 * and the query for the who-saw-me list.
 */
package com.evlavik.data.whoSawMe;

import com.evlavik.model.request.personalInfo.PersonalInfoParamObject;
import com.evlavik.model.request.whoSawMeList.WhoSawMeListParamObject;
import com.evlavik.model.response.whoSawMeList.WhoSawMeList;

import java.util.List;

public interface WhoSawMeMapper {
	public Integer insertRecord(PersonalInfoParamObject json);
	public List<WhoSawMeList> queryWhoSawMeList(WhoSawMeListParamObject json);
}
