/*
 * Binds a list of maps, one per diary entry, to mooddiary_item rows in a ListView. Each row shows
 * an avatar fetched through AsyncImageLoader and texts read from the "urlInfo", "praiseCount",
 * "content" and "commentcount" keys. Tapping the avatar opens PersonDataDetailsActivity with the
 * entry's "id" and "imgUrl". Each avatar view is tagged with its URL, so the loader callback can
 * look up through the ListView the view that still shows that URL. A row reused for another entry
 * carries a different tag, so it does not receive a late image.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.divorce.R;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;
import com.evlavik.divorce.ui.verymeet.AsyncImageLoader;

import java.util.List;
import java.util.Map;

public class MyAdapterMood extends BaseAdapter {
	/**
	 * Every map must hold non-null values for the keys read in getView, because toString is called
	 * on each; a missing key throws NullPointerException.
	 */
	private List<Map<String, Object>> list;

	private Context context;
	private AsyncImageLoader ImageLoader;
	/**
	 * Kept only so the image callback can find a row's ImageView by its URL tag.
	 */
	private ListView listView;

	public MyAdapterMood(Context context, List<Map<String, Object>> list,
			ListView listView) {
		this.context = context;
		this.list = list;
		this.listView = listView;
		ImageLoader = new AsyncImageLoader();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// Inflates and looks up the child views only for a new row and keeps them in a ViewHolder
		// in the row's tag; recycled rows reuse that holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mooddiary_item, null);
			viewHolder.img = (ImageView) convertView
					.findViewById(R.id.iv_meg);
			viewHolder.info = (TextView) convertView
					.findViewById(R.id.tv_name);
			viewHolder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tv_dz=(TextView)convertView.findViewById(R.id.tv_dz);
			viewHolder.tv_xinxi=(TextView)convertView.findViewById(R.id.tv_xinxi);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final String url = list.get(position).get("imgUrl").toString();
		// The tag is set before loading starts so that the callback below can match this view by
		// URL.
		viewHolder.img.setTag(url);
		// A non-null return is shown at once; otherwise the mc_tx placeholder is shown, and the
		// callback may replace it later.
		Drawable cacheImage = ImageLoader.loaDrawable(url,
				new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {
						ImageView imageViewByTag = (ImageView) listView
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});
		if (cacheImage != null) {
			viewHolder.img.setImageDrawable(cacheImage);
		} else {
			viewHolder.img.setImageResource(R.drawable.mc_tx);
		}
		viewHolder.info.setText(list.get(position).get("urlInfo").toString());
		viewHolder.tv_dz.setText(list.get(position).get("praiseCount").toString());
		viewHolder.tv_content.setText(list.get(position).get("content").toString());
		viewHolder.tv_xinxi.setText(list.get(position).get("commentcount").toString());
		
		// A new listener is set on each bind, so a recycled row opens the details for its current
		// position, not the one it was inflated for.
		viewHolder.img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						PersonDataDetailsActivity.class);
				intent.putExtra("id", list.get(position).get("id")
						.toString());
				intent.putExtra("img", list.get(position).get("imgUrl")
						.toString());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		public ImageView img;
		public TextView info;
		public TextView tv_content;
		public TextView tv_dz;
		public TextView tv_xinxi;
	}

}
