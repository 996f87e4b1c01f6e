/*
 * Builds the JSON body for a paged list tied to one member, putting memberId, page and rows into a
 * PCParamObject and wrapping it with platform and version.
 */
package com.evlavik.divorce.dao.membercenter;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.comment.personalComment.PCParamObject;
import com.evlavik.model.request.comment.personalComment.PCRequestObject;

public class ParticipateInDao {
    /**
     * page and rows go out exactly as passed, with no bounds applied.
     */
    public String requestData(String memberId, int page, int rows) {
        PCParamObject pcParamObject = new PCParamObject();
        pcParamObject.setMemberId(memberId);
        pcParamObject.setPage(page);
        pcParamObject.setRows(rows);

        PCRequestObject pcRequestObject = new PCRequestObject();
        pcRequestObject.setParam(pcParamObject);
        pcRequestObject.setPlatform(Constant.ANDROID);
        pcRequestObject.setVersion(Constant.VERSION);

        return JSON.toJSONString(pcRequestObject);
    }
}
