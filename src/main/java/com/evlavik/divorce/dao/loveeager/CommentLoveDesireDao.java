/*
 * Builds the JSON body for posting a comment. The four arguments go into a param object, which is
 * wrapped with the fixed platform and version markers and serialized with fastjson.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.comment.CommentParamObject;
import com.evlavik.model.request.comment.CommentRequestObject;

public class CommentLoveDesireDao {
    public String requestData(String memberId, String content, String objectId, String type) {
        CommentParamObject commentParamObject = new CommentParamObject();
        commentParamObject.setContent(content);
        commentParamObject.setMemberId(memberId);
        commentParamObject.setObjectId(objectId);
        commentParamObject.setType(type);

        CommentRequestObject commentRequestObject = new CommentRequestObject();
        commentRequestObject.setParam(commentParamObject);
        // Platform and version come from shared constants, so this request carries the same pair
        // as every other builder here.
        commentRequestObject.setPlatform(Constant.ANDROID);
        commentRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(commentRequestObject);
    }
}
