/*
 * Loads drawables from URLs, starting one new thread for each uncached request, and keeps every
 * decoded drawable in a map keyed by URL. The caller's thread and the worker threads share that
 * map, so each access locks on it. A finished image reaches the caller through the callback, which
 * is posted to the main looper.
 */
package com.evlavik.divorce.ui.verymeet;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载网络图片，并缓存已加载的图片。
 */
public class AsyncImageLoader {
	private final Map<String, Drawable> cache = new HashMap<String, Drawable>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	/**
	 * Returns the image when it is cached; else returns null, loads it on a worker thread and hands
	 * it to the callback on the main thread.
	 */
	public Drawable loaDrawable(final String imageUrl, final ImageCallback callback) {
		synchronized (cache) {
			if (cache.containsKey(imageUrl)) {
				return cache.get(imageUrl);
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(imageUrl).openStream()) {
					final Drawable drawable = Drawable.createFromStream(in, imageUrl);
					// A stream that does not decode gives null. Nothing is then cached, and the
					// callback is never called, so the caller keeps the null it was given.
					if (drawable == null) {
						return;
					}
					synchronized (cache) {
						cache.put(imageUrl, drawable);
					}
					main.post(new Runnable() {
						@Override
						public void run() {
							callback.imageLoaded(drawable, imageUrl);
						}
					});
				} catch (Exception e) {
					// A bad URL or network error ends the thread after printing the trace, and the
					// callback does not run.
					e.printStackTrace();
				}
			}
		}).start();
		// Null tells the caller that the image will come later through the callback.
		return null;
	}

	public void clearCache() {
		synchronized (cache) {
			cache.clear();
		}
	}
}
