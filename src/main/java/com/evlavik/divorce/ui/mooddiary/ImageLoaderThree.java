/*
 * Behaves exactly as ImageLoaderOne; the constructor only passes the context on.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.content.Context;

/**
 * 网络图片：同 ImageLoaderOne。
 */
public class ImageLoaderThree extends ImageLoaderOne {

	public ImageLoaderThree(Context context) {
		super(context);
	}
}
