package com.evlavik.model.response.updateWhoSawMe;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 会员模块-修改谁看过我-恢复隐身锁住访客接口响应实体类
 */
public class UpdateWhoSawMeResponseObject extends ResponseBaseObject {
}
