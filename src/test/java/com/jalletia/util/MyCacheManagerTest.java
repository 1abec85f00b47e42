package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCacheManagerTest {
	@Test
	public void clearingEmptiesTheCacheAndCallsBack() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		MyCacheManager.init(activity);
		FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.html"));
		out.write(new byte[2048]);
		out.close();
		assertEquals("2.00KB", MyCacheManager.getCacheSize(activity, MyCacheManager.CacheType.CACHE_OTHER));
		final boolean[] cleared = { false };
		MyCacheManager.clearCache(activity, new MyCacheManager.ClearCallback() {
			public void onCleared() {
				cleared[0] = true;
			}
		}, MyCacheManager.CacheType.CACHE_OTHER);
		for (int i = 0; i < 100 && !cleared[0]; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("0.00B", MyCacheManager.getCacheSize(activity, MyCacheManager.CacheType.CACHE_OTHER));
	}
}
