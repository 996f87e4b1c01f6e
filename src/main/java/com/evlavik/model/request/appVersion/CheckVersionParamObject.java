/*
 * Parameter holder for a version check. It declares no fields or methods.
 */
package com.evlavik.model.request.appVersion;

public class CheckVersionParamObject {
}
