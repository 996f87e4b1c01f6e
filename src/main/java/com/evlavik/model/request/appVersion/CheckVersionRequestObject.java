/*
 * Adds nothing to RequestBaseObject, and no CheckVersionParamObject is attached to it.
 */
package com.evlavik.model.request.appVersion;

import com.evlavik.model.request.base.RequestBaseObject;

public class CheckVersionRequestObject extends RequestBaseObject {
}
