/*
 * MyBatis mapper for feeling posts. It pages the list by member and theme, loads one post and its
 * comments, and stores a new post. Storing goes through a default method that writes the post row
 * and then one row per image through this same mapper. All of these rows therefore belong to the
 * caller's session and are committed or rolled back together.
 */
package com.evlavik.data.feeling;

import com.evlavik.model.request.feelingInfo.FeelingInfoParamObject;
import com.evlavik.model.request.publish.PublishParamObject;
import com.evlavik.model.response.feelingInfo.FeelingInfo;
import com.evlavik.model.response.feelingInfo.FlComment;
import com.evlavik.model.response.feelingList.FeelingList;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.ibatis.annotations.Param;

public interface FeelingMapper {
	public List<FeelingList> queryFeelingList(int pageNum,int pageSize,String memberId,String themeId);
	public FeelingInfo queryFeelingInfo(FeelingInfoParamObject json);
	public List<FlComment> queryFlCommentList(String feelingId);
	/**
	 * Returns the number of rows inserted: the post's own and one per image of its comma-separated
	 * imageUrl.
	 */
	public default Integer insertRecord(PublishParamObject json) {
		// A new random UUID is the post's id, and it links every image row to the post.
		String feelingId = UUID.randomUUID().toString();
		int rows = insertFeeling(feelingId, json);
		// A null imageUrl becomes an empty string, which splits into one blank element, so no
		// image is inserted and the result is 1 if the post row is written. split also drops
		// trailing empty pieces, so "a.jpg," yields just one element.
		String[] images = StringUtils.defaultString(json.getImageUrl()).split(",");
		for (int i = 0; i < images.length; i++) {
			// A blank piece is skipped but still uses up its index, so sort keeps the piece's
			// position in the original string. For example, "a.jpg, ,b.jpg" inserts a.jpg with
			// sort 0 and b.jpg with sort 2, and the method returns 3.
			if (StringUtils.isNotBlank(images[i])) {
				rows += insertImage(feelingId, images[i].trim(), i);
			}
		}
		return rows;
	}
	public Integer insertFeeling(@Param("id") String id, @Param("post") PublishParamObject post);
	public Integer insertImage(@Param("feelingId") String feelingId, @Param("imgUrl") String imgUrl, @Param("sort") int sort);
}
