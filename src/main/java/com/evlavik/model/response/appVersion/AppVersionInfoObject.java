/*
 * Update information: the latest version, a download URL and update notes. Each getter returns an
 * empty string for a missing value, so a caller comparing versions or opening the URL must test
 * for empty, not null.
 */
package com.evlavik.model.response.appVersion;

public class AppVersionInfoObject {
	private String latestVersion;
	private String downloadUrl;
	private String updateContent;

	public String getLatestVersion() {
		return latestVersion == null ? "" : latestVersion;
	}

	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl == null ? "" : downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getUpdateContent() {
		return updateContent == null ? "" : updateContent;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}
}
