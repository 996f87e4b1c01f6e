/*
 * Feeds a ViewPager with images from either local resource ids (list) or URLs (list1) loaded
 * through BitmapUtils, list winning whenever it is non-null. With more than one image the count is
 * Integer.MAX_VALUE and positions wrap by modulo, giving endless swiping. Each page is a new
 * ImageView that instantiateItem returns as its own key and destroyItem removes.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

public class ViewpageAdapter extends PagerAdapter {

	// 上下文；
	private Context context;
	BitmapUtils bitmap;
	// 图片资源；
	private ArrayList<Integer> list = new ArrayList<Integer>();
	private ArrayList<String> list1 = new ArrayList<String>();

	public ViewpageAdapter(Context context, ArrayList<Integer> list,
						   ArrayList<String> list1) {
		this.context = context;
		this.list = list;
		this.list1 = list1;
		bitmap = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		// Zero or one image reports the real size, so no wrapping. With three images position 7
		// shows index 7 % 3 = 1.
		if (list != null && list.size() <= 1) {
			return list.size();
		} else if (list == null && list1 != null && list1.size() <= 1) {
			return list1.size();
		} else {
			return Integer.MAX_VALUE;
		}
	}

	@Override
	// 判断要显示的View是不是原来的View；
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the page view itself.
		return view == (View) object;
	}

	@Override
	// 做显示的操作；
	public Object instantiateItem(View container, int position) {
		// 把ImageView放入父容器；
		ImageView iv = new ImageView(context);
		if (list != null) {
			iv.setImageResource(list.get(position % list.size()));
			((ViewPager) container).addView(iv, 0);
		} else {// 当是网络图片时；
			if (list1 != null) {
				bitmap.display(iv, list1.get(position % list1.size()));
				((ViewPager) container).addView(iv, 0);
			} else {
				iv = null;
			}
		}
		// 返回要显示的View
		return iv;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}
}
