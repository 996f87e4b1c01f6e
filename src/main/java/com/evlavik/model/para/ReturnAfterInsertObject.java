package com.evlavik.model.para;

/**
 * Title: ReturnAfterInsertObject
 * Description:返回 id类， 插入返回的id
 */
public class ReturnAfterInsertObject {
private String id;
}
