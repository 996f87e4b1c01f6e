/*
 * Builds the JSON body for a reply message, packing the five string arguments into a reply param
 * object and wrapping it with the fixed platform and version fields.
 */
package com.evlavik.divorce.dao.loveeager;

import com.alibaba.fastjson.JSON;
import com.evlavik.divorce.constant.Constant;
import com.evlavik.model.request.reply.ReplyParamObject;
import com.evlavik.model.request.reply.ReplyRequestObject;

public class ReplyMessageDao {
    /**
     * Parameter order matters: callers pass five values of the same String type, so a swapped
     * argument still compiles and goes into the body without any warning.
     */
    public  String requestData(String memberId,String whoBeReplyId,String content,String replyerId,String type){
        ReplyParamObject replyParamObject=new ReplyParamObject();
        replyParamObject.setContent(content);
        replyParamObject.setObjectId(replyerId);
        replyParamObject.setType(type);
        replyParamObject.setWhoBeReplyId(whoBeReplyId);
        replyParamObject.setReplyerId(memberId);
        ReplyRequestObject replyRequestObject=new ReplyRequestObject();
        replyRequestObject.setParam(replyParamObject);
        replyRequestObject.setPlatform(Constant.ANDROID);
        replyRequestObject.setVersion(Constant.VERSION);
        return JSON.toJSONString(replyRequestObject);
    }
}
