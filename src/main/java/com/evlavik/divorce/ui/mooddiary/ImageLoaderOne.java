/*
 * Shows network images in ImageViews that lists reuse. The URL is stored as the view's tag,
 * whatever AsyncImageLoader.loaDrawable returns is shown at once, and a later callback sets its
 * image only if the tag still holds that URL.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evlavik.divorce.ui.verymeet.AsyncImageLoader;

/**
 * 列表中的网络图片：ImageView 显示它最后一次被要求显示的网址的图片。
 */
public class ImageLoaderOne {
	private final AsyncImageLoader loader = new AsyncImageLoader();

	public ImageLoaderOne(Context context) {
	}

	public void DisplayImage(String url, final ImageView imageView, boolean isLoadOnlyFromCache) {
		imageView.setTag(url);
		Drawable cached = loader.loaDrawable(url, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				// A view reused for another URL has a new tag by now, so a late result for the old
				// URL is dropped.
				if (imageUrl.equals(imageView.getTag())) {
					imageView.setImageDrawable(imageDrawable);
				}
			}
		});
		imageView.setImageDrawable(cached);
	}

	public void clearCache() {
		loader.clearCache();
	}
}
