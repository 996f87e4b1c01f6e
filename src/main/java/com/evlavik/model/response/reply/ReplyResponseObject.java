package com.evlavik.model.response.reply;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-评论/回复接口响应实体类
 */
public class ReplyResponseObject extends ResponseBaseObject {
}
