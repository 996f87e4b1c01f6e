package com.evlavik.model.response.aspirationInfo;

import com.evlavik.model.response.aspirationList.AspirationList;

/**
 * One aspiration in detail: the same fields as a row of the aspiration list.
 */
public class AspirationInfo extends AspirationList {
}
