/*
 * Wraps a WebView with JavaScript on and a WebViewClient that asks an optional UrlInterceptor
 * about each link and forwards page-finished events to an optional listener. The other methods
 * adjust text zoom and background, forward the lifecycle calls and release the view.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: pages open inside it, an interceptor may take links over, and HTML text
 * loads with the assets as its base (so "pic/x.png" is an asset picture).
 */
public class MyWebView extends WebView {
	public interface UrlInterceptor {
		/**
		 * @return true when the link is taken over and the page stays
		 */
		boolean shouldIntercept(String url);
	}

	public interface OnPageFinishedListener {
		void onPageFinished(WebView view, String url);
	}

	UrlInterceptor urlInterceptor;
	OnPageFinishedListener pageFinishedListener;

	public MyWebView(Context context) {
		this(context, null);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Without an interceptor this returns false, so the WebView loads the link itself.
				return urlInterceptor != null && urlInterceptor.shouldIntercept(url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (pageFinishedListener != null)
					pageFinishedListener.onPageFinished(view, url);
			}
		});
	}

	public void loadHtml(String html) {
		// The assets folder is the base URL, so relative links resolve there; no history URL is
		// given.
		loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
	}

	public void setTransparent(boolean transparent) {
		setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
	}

	public void setOnPageFinishedListener(OnPageFinishedListener listener) {
		pageFinishedListener = listener;
	}

	public void setUrlInterceptor(UrlInterceptor interceptor) {
		urlInterceptor = interceptor;
	}

	/**
	 * Nothing in the program reads the flag.
	 */
	public void setCommentable(boolean commentable) {
	}

	/**
	 * Switches the text between normal and large.
	 */
	public void toggleFontSize() {
		// Only a zoom of exactly 100 goes to 150; 150 or any other zoom, such as 120, goes back to
		// 100.
		getSettings().setTextZoom(getSettings().getTextZoom() == 100 ? 150 : 100);
	}

	public void pauseView() {
		onPause();
	}

	public void resumeView() {
		onResume();
	}

	/**
	 * The view is unusable afterwards.
	 */
	public void releaseView() {
		// Detached from its parent first, so the destroyed WebView no longer sits in a view
		// hierarchy.
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
		destroy();
	}

	/**
	 * Whether a page's video or other view is shown full screen by its ContentHelper.
	 */
	public boolean isShowingCustomView() {
		// False when the chrome client is not a ContentHelper.
		return getWebChromeClient() instanceof ContentHelper && ((ContentHelper) getWebChromeClient()).customView != null;
	}

	public void onExitPage() {
		// Only stops the current load; the view stays usable.
		stopLoading();
	}
}
