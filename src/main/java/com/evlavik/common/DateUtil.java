package com.evlavik.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	/**
	 * The current time to the millisecond, as yyyy-MM-dd HH:mm:ss.SSS.
	 */
	public static String getNowPlusTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}
}
