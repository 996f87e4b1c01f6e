/*
 * Extends ListView with a header that shows refresh hints and a time. It also adds a footer that
 * loads more when it is clicked or when the list is dragged up at its end. Touch events are read
 * before ListView handles them: down fixes a start y, move updates the hint, and up fires the
 * listener. The refreshing and loading flags stop each action from firing twice until the owner
 * calls stopRefresh or stopLoadMore.
 */
package com.evlavik.divorce.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.divorce.R;

/**
 * 下拉刷新、上拉（或点底部）加载更多的列表。拉过 PULL_DISTANCE 像素后松手即通知监听者，
 * 直到 stopRefresh / stopLoadMore。
 */
public class XListView extends ListView {
	private static final int PULL_DISTANCE = 60;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private final TextView headerHint;
	private final TextView headerTime;
	private final View footer;
	private final TextView footerHint;
	private final View footerProgress;
	/**
	 * This flag gates startLoadMore for both the footer click and the upward drag.
	 */
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	/**
	 * Set only on ACTION_DOWN; move and up measure their distance from it.
	 */
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.xlistview_header, this, false);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// The header is added as a non-selectable row, so position 0 is the header.
		// getFirstVisiblePosition() == 0 therefore means the list is scrolled to its top.
		addHeaderView(header, null, false);
		footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// Hidden until setPullLoadEnable(true). Upward drags still call startLoadMore, which
		// returns at once while pullLoadEnable is false.
		footer.setVisibility(GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText(R.string.xlistview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		footerProgress.setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!refreshing && getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE) {
				headerHint.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Without a listener a pull does nothing, and refreshing stays false.
			if (!refreshing && getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE && listener != null) {
				refreshing = true;
				headerHint.setText(R.string.xlistview_header_hint_loading);
				listener.onRefresh();
			} else if (getLastVisiblePosition() == getCount() - 1 && downY - ev.getY() > PULL_DISTANCE) {
				startLoadMore();
			}
			break;
		default:
			break;
		}
		// The event always goes on to ListView, so scrolling and clicks work as usual.
		return super.onTouchEvent(ev);
	}

	private void startLoadMore() {
		if (pullLoadEnable && !loading && listener != null) {
			loading = true;
			footerHint.setText(R.string.xlistview_header_hint_loading);
			footerProgress.setVisibility(VISIBLE);
			listener.onLoadMore();
		}
	}
}
