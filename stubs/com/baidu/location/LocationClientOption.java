/*
 * Stand-in for the Baidu location SDK's LocationClientOption (a device service, not to be had
 * here): whether GPS may be used and how often a fix is wanted. The coordinate type is kept as
 * given; the stand-in hands on Android's coordinates unchanged.
 */
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
