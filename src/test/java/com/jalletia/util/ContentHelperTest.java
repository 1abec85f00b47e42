/*
 * Checks the full-screen switch of ContentHelper. onShowCustomView hides the page view, shows the
 * holder and marks the web view as showing a custom view, and exitFullScreen undoes all three. The
 * callback given to create records every change, so the test expects exactly one true on entry and
 * one false on exit.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContentHelperTest {
	@Test
	public void fullScreenTakesThePagesPlaceUntilBackLeavesIt() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		View page = new View(activity);
		ContentHelper.ContentView holder = new ContentHelper.ContentView(activity);
		MyWebView webView = new MyWebView(activity);
		final ArrayList<Boolean> changes = new ArrayList<Boolean>();
		ContentHelper helper = ContentHelper.create(activity, page, holder, webView, new ContentHelper.BoolCallback() {
			public void onChanged(boolean value) {
				changes.add(value);
			}
		});
		webView.setWebChromeClient(helper);
		// The custom view and its callback do nothing themselves; only the helper's effect on
		// page, holder and web view is checked.
		helper.onShowCustomView(new View(activity), new WebChromeClient.CustomViewCallback() {
			public void onCustomViewHidden() {
			}
		});
		assertEquals(View.GONE, page.getVisibility());
		assertEquals(View.VISIBLE, holder.getVisibility());
		assertTrue(webView.isShowingCustomView());

		// exitFullScreen returns true only when it actually leaves full screen. The second call,
		// with nothing shown, returns false and records no change.
		assertTrue(helper.exitFullScreen());
		assertEquals(View.VISIBLE, page.getVisibility());
		assertEquals(View.GONE, holder.getVisibility());
		assertFalse(webView.isShowingCustomView());
		assertFalse(helper.exitFullScreen());
		assertEquals("[true, false]", changes.toString());
	}
}
