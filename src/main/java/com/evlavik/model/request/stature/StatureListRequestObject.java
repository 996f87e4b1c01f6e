/*
 * Request type that adds nothing to RequestBaseObject and carries only the state it inherits.
 */
package com.evlavik.model.request.stature;

import com.evlavik.model.request.base.RequestBaseObject;

public class StatureListRequestObject extends RequestBaseObject {

}
