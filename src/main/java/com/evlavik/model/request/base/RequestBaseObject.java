/*
 * Holds a version string and a platform string with plain getters and setters. Neither is checked,
 * and both start as null.
 */
package com.evlavik.model.request.base;

public class RequestBaseObject {
	private String version;
	private String platform;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
