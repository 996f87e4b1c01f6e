/*
 * Answers where files go: external storage when it is mounted, otherwise a path under the data
 * directory, in both cases ending in a slash so that names can be appended.
 */
package com.evlavik.divorce.util;

import android.os.Environment;

public class CommonUtil {
	/** 是否有 SD 卡 */
	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 存储的根目录：有 SD 卡时为 SD 卡，否则为数据目录 */
	public static String getRootFilePath() {
		if (hasSDCard()) {
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		}
		return Environment.getDataDirectory().getAbsolutePath() + "/data/";
	}
}
