/*
 * Reports the size of, and empties, one of two cache directories chosen by CacheType. init fills
 * the static directory fields from a Context and must run before getCacheSize or clearCache.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * The app's caches: CACHE_OTHER is the app's cache folder (pages, pictures), CAHCE_AD the folder
 * of apks that ads download.
 */
public class MyCacheManager {
	public enum CacheType {
		CACHE_OTHER, CAHCE_AD
	}

	public interface ClearCallback {
		void onCleared();
	}

	private static File otherDir;
	private static File adDir;

	public static void init(Context context) {
		otherDir = context.getCacheDir();
		adDir = new File(FileUtils.getAppCacheDir(context, "rw"), "apk");
	}

	private static File getDir(CacheType type) {
		// Any type other than CAHCE_AD maps to the app's cache directory.
		return type == CacheType.CAHCE_AD ? adDir : otherDir;
	}

	public static String getCacheSize(Context context, CacheType type) {
		return FileUtils.formatFileSize(FileUtils.getFileSize(getDir(type), false));
	}

	/**
	 * Deletes off the main thread, then calls back on it.
	 */
	public static void clearCache(final Activity activity, final ClearCallback callback, final CacheType type) {
		new Thread() {
			@Override
			public void run() {
				// Runs on the background thread; the callback is posted to the activity's UI
				// thread only after the deletion has returned.
				FileUtils.deleteRecursively(getDir(type));
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.onCleared();
					}
				});
			}
		}.start();
	}
}
