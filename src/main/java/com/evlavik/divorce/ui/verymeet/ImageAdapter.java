/*
 * Feeds the advert gallery with image views, loading each URL through ImageLoaderOne into a
 * recycled or newly inflated item view.
 */
package com.evlavik.divorce.ui.verymeet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlavik.divorce.R;
import com.evlavik.divorce.ui.mooddiary.ImageLoaderOne;

import java.util.List;

/**
 * 广告栏的图片：无限循环，位置 position 显示第 position % urls.size() 张。
 */
public class ImageAdapter extends BaseAdapter {
	private final List<String> urls;
	private final Context context;
	private final ImageLoaderOne loader;

	public ImageAdapter(List<String> urls, Context context) {
		this.urls = urls;
		this.context = context;
		loader = new ImageLoaderOne(context);
	}

	@Override
	public int getCount() {
		// The huge count lets the gallery scroll practically without end. An empty list reports 0,
		// so the modulo in getItem and getView never runs on a size of zero.
		return urls.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position % urls.size());
	}

	@Override
	public long getItemId(int position) {
		// The raw position is used, so repeated images still get distinct ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item, parent, false);
		}
		// With three URLs, position 7 shows 7 % 3 = 1, the second URL. The view found here must be
		// an ImageView, or the cast throws.
		loader.DisplayImage(urls.get(position % urls.size()), (ImageView) convertView.findViewById(R.id.gallery_image), false);
		return convertView;
	}
}
