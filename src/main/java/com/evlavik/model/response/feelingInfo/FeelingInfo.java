package com.evlavik.model.response.feelingInfo;

import com.evlavik.model.response.feelingList.FeelingList;

/**
 * One feeling in detail: the same fields as a row of the feeling list.
 */
public class FeelingInfo extends FeelingList {
}
