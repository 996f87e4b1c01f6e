/*
 * Small helpers for phone number checks, date strings, a double back-press exit and saving an
 * avatar bitmap.
 */
package com.evlavik.divorce.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UTil {
	/** 是否为手机号：1 开头的 11 位数字 */
	public static boolean checkMobile(String mobile) {
		// matches requires the whole string to fit, so the number must be exactly 11 digits with a
		// second digit of 3 to 9. A null argument throws.
		return mobile.matches("1[3-9]\\d{9}");
	}

	/** 当前日期，如 20150116（上传图片的文件夹名、列表的刷新时间） */
	public static String getCurrentTime() {
		// The date uses the device's default time zone and locale.
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/**
	 * 两秒内再按一次返回键退出：第一次只提示，并返回这次按键的时间，由调用者留到下一次。
	 */
	public static long TwiceBack(Activity activity, long firstTime) {
		long now = System.currentTimeMillis();
		// With firstTime 0, the first press shows the toast and returns now. A second press within
		// 2000 ms finishes the activity.
		if (now - firstTime > 2000) {
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			return now;
		}
		activity.finish();
		return firstTime;
	}

	/** 把裁剪后的头像存为缓存目录里的 PNG，返回其路径；写不出时返回 null */
	public static String saveCrop(Context context, Bitmap photo) {
		// The file name is fixed, so each save overwrites the previous avatar file. PNG is
		// lossless, so the quality argument has no effect.
		File cropped = new File(context.getCacheDir(), "avatar.png");
		try (FileOutputStream out = new FileOutputStream(cropped)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
			return cropped.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
