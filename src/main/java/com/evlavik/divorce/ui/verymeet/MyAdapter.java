/*
 * Binds a list of string-keyed maps to rows inflated from verymeet_item, reusing recycled rows
 * through a ViewHolder kept in each row's tag. Photos come from an AsyncImageLoader that either
 * returns a drawable right away or calls back later; the callback finds its target view by looking
 * up the URL tag in the ListView. Tapping a photo opens PersonDataDetailsActivity with the item's
 * id and image URL. Tapping the favorite area writes an "sc" entry into the backing map, so the
 * marked look survives rebinding.
 */
package com.evlavik.divorce.ui.verymeet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.divorce.R;
import com.evlavik.divorce.ui.membercenter.PersonDataDetailsActivity;

import java.util.List;
import java.util.Map;

public class MyAdapter extends BaseAdapter {

	private List<Map<String, Object>> list;
	private Context context;
	private ListView listView;
	/**
	 * One loader per adapter, so every row shares whatever the loader keeps between calls.
	 */
	private AsyncImageLoader ImageLoader;

	public MyAdapter(Context context, List<Map<String, Object>> list,
			ListView listView) {
		this.context = context;
		this.list = list;
		this.listView = listView;
		ImageLoader =new AsyncImageLoader();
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
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.verymeet_item, null);
			vHolder.img = (ImageView) convertView.findViewById(R.id.iv_meg);
			vHolder.info = (TextView) convertView.findViewById(R.id.tv_name);
			vHolder.tv_distance = (TextView) convertView	.findViewById(R.id.tv_distance);
			vHolder.tv_nxdb=(TextView) convertView.findViewById(R.id.tv_nxdb);
			vHolder.tv_age=(TextView) convertView.findViewById(R.id.tv_age);
			vHolder.iv_sex=(ImageView) convertView.findViewById(R.id.iv_sex);
			vHolder.ln_sc=(LinearLayout) convertView.findViewById(R.id.ln_sc);
			vHolder.iv_sc=(ImageView) convertView.findViewById(R.id.iv_sc);
			
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// Each row's map must hold non-null imgUrl, urlInfo, age, distance, nxdb, sex and id
		// values, since each is read with toString() and a missing one throws
		// NullPointerException.
		String imgUrl = list.get(position).get("imgUrl").toString();
		// The URL tag lets the callback below reach the right view: if this row has been recycled
		// for another URL, findViewWithTag no longer matches it and the late image is not applied
		// to it.
		vHolder.img.setTag(imgUrl);
		Drawable cachedImage = ImageLoader.loaDrawable(imgUrl,
				new AsyncImageLoader.ImageCallback() {

					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						ImageView imageViewByTag = (ImageView) listView
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageDrawable(imageDrawable);
						}
					}
				});
		// A null return is treated as not ready yet, so the placeholder mc_tx shows until the
		// callback sets the real image.
		if (cachedImage == null) {
			vHolder.img.setImageResource(R.drawable.mc_tx);
		} else {
			vHolder.img.setImageDrawable(cachedImage);
		}

		vHolder.info.setText(list.get(position).get("urlInfo").toString());
		vHolder.tv_age.setText(list.get(position).get("age").toString());
		vHolder.tv_distance.setText(list.get(position).get("distance").toString());
		vHolder.tv_nxdb.setText(list.get(position).get("nxdb").toString());
		
		// Only these two values set the icon; any other value leaves whatever background a
		// recycled row already had.
		if(list.get(position).get("sex").toString().equals("女")){
			vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nv);
		}
		if(list.get(position).get("sex").toString().equals("男")){
			vHolder.iv_sex.setBackgroundResource(R.drawable.verymeet_nan);
		}
		
		vHolder.img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(context,PersonDataDetailsActivity.class);
				intent.putExtra("id", list.get(position).get("id").toString());
				intent.putExtra("img", list.get(position).get("imgUrl").toString());
				context.startActivity(intent);
			}
		});
		
		// A recycled row shows the favorite look only for an item marked "sc".
		if (list.get(position).get("sc") != null) {
			vHolder.ln_sc.setBackgroundResource(R.drawable.verymeet_ysc);
			vHolder.iv_sc.setImageResource(R.drawable.verymeet_axb);
		} else {
			vHolder.ln_sc.setBackgroundResource(0);
			vHolder.iv_sc.setImageDrawable(null);
		}
		// The listener captures this bind's position and holder, so a tap marks the correct map
		// and updates the visible row directly, without notifyDataSetChanged.
		vHolder.ln_sc.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View arg0) {
						list.get(position).put("sc", true);
						vHolder.ln_sc.setBackgroundResource(R.drawable.verymeet_ysc);
						vHolder.iv_sc.setImageResource(R.drawable.verymeet_axb);
			}
		});
		
		
		
		return convertView;
	}

	class ViewHolder {
		public ImageView img;
		public TextView info,tv_distance,tv_age,tv_nxdb;
		public ImageView iv_sex,iv_sc;
		public LinearLayout ln_sc;
	}
}
