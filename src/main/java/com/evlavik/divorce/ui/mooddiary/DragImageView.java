/*
 * An ImageView the user drags with one finger, moved through its translation and kept within half
 * a screen width and half a screen height of its laid-out place. The screen size must be given
 * through the setters; until then both limits are 0 and the view cannot move.
 */
package com.evlavik.divorce.ui.mooddiary;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 大图：手指拖动移动图片，移动范围不超出屏幕（setScreen_W / setScreen_H）。
 */
public class DragImageView extends ImageView {
	private int screen_W;
	private int screen_H;
	private float lastX;
	private float lastY;

	public DragImageView(Context context) {
		super(context);
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw screen coordinates are used because they do not shift as the view itself moves;
			// returning true keeps the following move events coming to this view.
			lastX = event.getRawX();
			lastY = event.getRawY();
			return true;
		case MotionEvent.ACTION_MOVE:
			setTranslationX(limit(getTranslationX() + event.getRawX() - lastX, screen_W));
			setTranslationY(limit(getTranslationY() + event.getRawY() - lastY, screen_H));
			lastX = event.getRawX();
			lastY = event.getRawY();
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private static float limit(float offset, int screen) {
		// With a screen width of 1080, an offset of 700 becomes 540 and an offset of -600 becomes
		// -540.
		return Math.max(-screen / 2f, Math.min(screen / 2f, offset));
	}
}
