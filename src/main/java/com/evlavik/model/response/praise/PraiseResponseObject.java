package com.evlavik.model.response.praise;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-点赞接口响应实体类
 */
public class PraiseResponseObject extends ResponseBaseObject {
}
