package com.evlavik.data.feeling;

import com.evlavik.model.request.feelingInfo.FeelingInfoParamObject;
import com.evlavik.model.request.publish.PublishParamObject;
import com.evlavik.model.response.feelingInfo.FeelingInfo;
import com.evlavik.model.response.feelingInfo.FlComment;
import com.evlavik.model.response.feelingList.FeelingList;

import java.util.List;

public interface FeelingMapper {
	public List<FeelingList> queryFeelingList(int pageNum,int pageSize,String memberId,String themeId);
	public FeelingInfo queryFeelingInfo(FeelingInfoParamObject json);
	public List<FlComment> queryFlCommentList(String feelingId);
	/**
	 * Returns the number of rows inserted.
	 */
	public Integer insertRecord(PublishParamObject json);
}
