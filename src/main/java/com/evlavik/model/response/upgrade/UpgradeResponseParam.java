package com.evlavik.model.response.upgrade;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 公共模块 - 设置升级规则接口响应实体类
 */
public class UpgradeResponseParam extends ResponseBaseObject {

	
}
