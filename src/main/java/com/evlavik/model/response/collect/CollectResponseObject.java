package com.evlavik.model.response.collect;

import com.evlavik.model.response.base.ResponseBaseObject;

/**
 * 收藏
 *
 */
public class CollectResponseObject extends ResponseBaseObject {

	
}
