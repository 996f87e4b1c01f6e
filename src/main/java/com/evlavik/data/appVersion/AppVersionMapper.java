/*
 * MyBatis mapper that fetches a single version record for the given platform string.
 */
package com.evlavik.data.appVersion;

import com.evlavik.model.response.appVersion.AppVersionInfoObject;

public interface AppVersionMapper {
	public AppVersionInfoObject queryLatestVersion(String platform);
}
