package com.evlavik.model.response.publish;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-发布信息-发布信息内容接口响应实体类
 */
public class PublishResponseObject extends ResponseBaseObject {
}
