/*
 * Fetches images over HTTP on a shared pool of two threads and sets them on ImageViews from the
 * main thread. The view's R.id.image tag holds the URL it last asked for, and a result is applied
 * only while that tag still matches.
 */
package com.jalletia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalletia.base.AppContext;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the web through HttpHelper. A view shows the placeholder (none when it is 0)
 * until its picture arrives, and keeps it when the picture can't be had.
 */
public class ImageLoader {
	private static final ExecutorService loaders = Executors.newFixedThreadPool(2);
	private final int placeholderRes;

	public ImageLoader(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}

	/**
	 * Loads off the main thread. A view bound to another URL in the meantime (a reused list row)
	 * keeps the newer one. A null or empty URL (an item without a picture) leaves the placeholder.
	 */
	public void load(final ImageView view, final String url) {
		if (placeholderRes != 0)
			view.setImageResource(placeholderRes);
		// The tag is set even for an empty URL, so an earlier load still in flight for this view
		// is dropped when it finishes.
		view.setTag(R.id.image, url);
		if (StringUtil.isEmpty(url))
			return;
		loaders.execute(new Runnable() {
			@Override
			public void run() {
				final Drawable drawable = loadDrawable(url);
				// A zero delay just moves the result onto the main thread, where the view may be
				// touched.
				AppUtils.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The URL is compared with the view's latest tag; a failed load (null)
						// leaves the placeholder.
						if (drawable != null && url.equals(view.getTag(R.id.image)))
							view.setImageDrawable(drawable);
					}
				}, 0);
			}
		});
	}

	/**
	 * Blocks; null when the picture can't be had.
	 */
	public Drawable loadDrawable(String url) {
		HttpEntity entity = HttpHelper.sendRequest(url, null, false);
		if (entity == null)
			return null;
		// try-with-resources closes the stream, and a body that can't be decoded gives null, the
		// same as a failed fetch.
		try (InputStream in = entity.getContent()) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return bitmap == null ? null : new BitmapDrawable(AppContext.getContext().getResources(), bitmap);
		} catch (IOException e) {
			return null;
		}
	}
}
