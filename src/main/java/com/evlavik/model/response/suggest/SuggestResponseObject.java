package com.evlavik.model.response.suggest;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-意见反馈-提交意见接口响应实体类
 */
public class SuggestResponseObject extends ResponseBaseObject {
}
