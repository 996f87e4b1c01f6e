package com.evlavik.model.request.feelingList;

import com.evlavik.model.request.aspirationList.AspirationListParamObject;

/**
 * One page of feelings: the same fields as an aspiration list request (memberId filters by
 * author, userId is the viewer).
 */
public class FeelingListParamObject extends AspirationListParamObject {
}
