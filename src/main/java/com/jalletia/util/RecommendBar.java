/*
 * Creates the strip of recommended apps only when ads are enabled.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * The strip of recommended apps, an ad: none without ads. The ad SDK here is a stand-in with
 * nothing to recommend, so the strip stays empty.
 */
public class RecommendBar {
	public static class BarView extends LinearLayout {
		public BarView(Context context) {
			super(context);
		}
	}

	public static BarView create(Activity activity) {
		// Null when ads are off, so callers must check before adding it.
		return AdConfig.isEnabled() ? new BarView(activity) : null;
	}
}
