/*
 * Supplies page data by delegating fetchData to the ContentPageLoader that owns this view.
 */
package com.jalletia.topic;

import android.content.Context;

/**
 * The loader's own web view: it fetches each page through the loader's loadItem.
 */
class DefaultContentWebView extends ContentPageLoader.ContentWebView {
	final ContentPageLoader loader;

	DefaultContentWebView(ContentPageLoader loader, Context context) {
		super(context);
		this.loader = loader;
	}

	@Override
	public Object fetchData(String url, int page) throws Exception {
		// Exceptions from loadItem reach the web view's caller unchanged.
		return loader.loadItem(url, page);
	}
}
