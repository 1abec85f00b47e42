/*
 * Hides the video activity's progress bar when run.
 */
package com.jalletia.video;

import com.jalletia.util.AppUtils;

class HideProgressRunnable implements Runnable {
	final VideoActivity activity;

	HideProgressRunnable(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppUtils.setHidden(activity.progressBar, true);
	}
}
