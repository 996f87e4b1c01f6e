/*
 * Subclass of ImageLoaderOne that adds only a constructor passing the context up.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.content.Context;

/**
 * 网络图片：同 ImageLoaderOne。
 */
public class ImageLoaderTwo extends ImageLoaderOne {

	public ImageLoaderTwo(Context context) {
		super(context);
	}
}
