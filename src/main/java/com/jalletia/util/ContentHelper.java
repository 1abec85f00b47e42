/*
 * A WebChromeClient that swaps the web container out for the page's full-screen view and back
 * again. onShowCustomView puts the view into the holder and hides the container. exitFullScreen,
 * reached through onHideCustomView or called directly, undoes that and tells the web view the view
 * is gone. customView is the only state, and it is non-null exactly while full screen is on.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * The web view's chrome client that shows a page's full-screen view (a playing video) in the
 * screen's ContentView in place of the web content, and tells the callback when full screen
 * starts (true) and ends (false).
 */
public class ContentHelper extends WebChromeClient {
	public interface BoolCallback {
		void onChanged(boolean value);
	}

	/**
	 * Holds the full-screen view; hidden while there is none.
	 */
	public static class ContentView extends FrameLayout {
		public ContentView(Context context) {
			super(context);
			setVisibility(GONE);
		}
	}

	View webContainer;
	ViewGroup fullScreenHolder;
	BoolCallback callback;
	View customView;
	CustomViewCallback customViewCallback;

	public static ContentHelper create(Activity activity, View webContainer, ViewGroup fullScreenHolder, View webView,
			BoolCallback callback) {
		ContentHelper helper = new ContentHelper();
		helper.webContainer = webContainer;
		helper.fullScreenHolder = fullScreenHolder;
		helper.callback = callback;
		return helper;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback viewCallback) {
		if (customView != null) {
			// A second request while one view is shown is refused at once by telling its callback
			// that the view is hidden.
			viewCallback.onCustomViewHidden();
			return;
		}
		customView = view;
		customViewCallback = viewCallback;
		fullScreenHolder.addView(view);
		fullScreenHolder.setVisibility(View.VISIBLE);
		webContainer.setVisibility(View.GONE);
		callback.onChanged(true);
	}

	@Override
	public void onHideCustomView() {
		exitFullScreen();
	}

	/**
	 * @return whether full screen was on (and is now left)
	 */
	public boolean exitFullScreen() {
		if (customView == null)
			return false;
		fullScreenHolder.removeView(customView);
		fullScreenHolder.setVisibility(View.GONE);
		webContainer.setVisibility(View.VISIBLE);
		customView = null;
		// customView is nulled before the callbacks run, so a re-entrant exit during them returns
		// false instead of removing the view twice.
		customViewCallback.onCustomViewHidden();
		callback.onChanged(false);
		return true;
	}
}
