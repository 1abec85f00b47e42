/*
 * Releases the activity's web view when run, so the release can be posted to happen later.
 */
package com.jalletia.topic;

/**
 * Releases the activity's web view when run, and holds the activity until then.
 */
class ReleaseWebViewTask implements Runnable {
	
	ReleaseWebViewTask(TopicContentActivity activity) {
		this.activity = activity;
	}

	final TopicContentActivity activity;
	
	@Override
	public void run() {
		// Reads the activity's webView field at run time, not at construction.
		activity.webView.releaseView();
	}
}
