/*
 * Passes each full-screen change reported through ContentHelper to the activity, so both entering
 * and leaving go through setFullScreen.
 */
package com.jalletia.video;

import com.jalletia.util.ContentHelper;

/**
 * A video going full screen takes the page full screen, title bar and all, until it leaves.
 */
class FullscreenListener implements ContentHelper.BoolCallback {
	final WebVideoActivity activity;

	FullscreenListener(WebVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(boolean fullScreen) {
		activity.setFullScreen(fullScreen);
	}
}
