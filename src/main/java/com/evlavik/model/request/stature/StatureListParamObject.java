/*
 * Parameter type with no fields, accessors or behavior of its own.
 */
package com.evlavik.model.request.stature;

public class StatureListParamObject {

}
