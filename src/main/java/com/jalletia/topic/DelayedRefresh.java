/*
 * A Runnable that reloads a content web view, so it can be posted to run later.
 */
package com.jalletia.topic;

/**
 * Shows the web view's page again when run.
 */
class DelayedRefresh implements Runnable {
	final ContentPageLoader.ContentWebView webView;

	DelayedRefresh(ContentPageLoader.ContentWebView webView) {
		this.webView = webView;
	}

	@Override
	public void run() {
		// Reloads the view that was given at construction.
		webView.reload();
	}
}
