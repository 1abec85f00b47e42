/*
 * doInBackground resolves the first url through the activity's parseVideoUrl on the task's worker
 * thread. onPostExecute, on the main thread, plays the result in the video view, or hides the
 * progress and shows the error tip for a null or empty result.
 */
package com.jalletia.video;

import android.net.Uri;
import android.os.AsyncTask;

import com.jalletia.util.AppUtils;

/**
 * Turns the page's address into a playable one off the main thread, then plays it; an address
 * that can't be had shows the error tip.
 */
class LoadUrlTask extends AsyncTask<String, Void, String> {
	final VideoActivity activity;

	LoadUrlTask(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... urls) {
		// Only the first argument is read, so execute needs at least one url.
		return activity.parseVideoUrl(urls[0]);
	}

	@Override
	protected void onPostExecute(String videoUrl) {
		if (videoUrl == null || videoUrl.length() == 0) {
			AppUtils.setHidden(activity.progressBar, true);
			AppUtils.setHidden(activity.errorTipDialog, false);
			return;
		}
		activity.videoView.setVideoURI(Uri.parse(videoUrl));
		activity.videoView.start();
		// pendingTask is posted after start, so it runs on the main thread once playback has
		// begun.
		activity.videoView.post(activity.pendingTask);
	}
}
