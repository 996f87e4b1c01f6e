/*
 * Response wrapper that joins the inherited ResponseBaseObject state to one AppVersionInfoObject,
 * which is stored and returned unchanged. getVersionInfo returns null until a value is set.
 */
package com.evlavik.model.response.appVersion;

import com.evlavik.model.response.base.ResponseBaseObject;

public class CheckVersionResponseObject extends ResponseBaseObject {
	private AppVersionInfoObject versionInfo;

	public AppVersionInfoObject getVersionInfo() {
		return versionInfo;
	}

	public void setVersionInfo(AppVersionInfoObject versionInfo) {
		this.versionInfo = versionInfo;
	}

	/**
	 * Appends the version info's own text only when it is non-null, so an unset value prints as
	 * empty brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CheckVersionResponseObject [");
		if (versionInfo != null) {
			builder.append("versionInfo=").append(versionInfo);
		}
		builder.append("]");
		return builder.toString();
	}

}
