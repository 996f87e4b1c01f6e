/*
 * Builds the app's save directory path under CommonUtil's root path; only the SD-card branch ends
 * with a slash.
 */
package com.evlavik.divorce.util;

public class FileManager {

	/** 文件保存的路径 */
	public static String getSaveFilePath() {
		if (CommonUtil.hasSDCard()) {// 有SD卡
			return CommonUtil.getRootFilePath() + "com.geniuseoe2012/files/";
		} else {
			return CommonUtil.getRootFilePath() + "com.geniuseoe2012/files";
		}
	}
}
