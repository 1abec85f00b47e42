/*
 * Refreshes the cached-video list each time its tab's selection callback fires, whether the tab is
 * being shown or hidden.
 */
package com.jalletia.zsddq.video;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video.CachedVideoListView;

class CachedVideoSelectListener implements MyTabHost.OnTabSelectListener {

	final ZsddqVideoSearchActivity activity;

	CachedVideoSelectListener(ZsddqVideoSearchActivity activity) {
		this.activity = activity;
	}

	/**
	 * The cast relies on the tab view being the CachedVideoListView registered with it.
	 */
	@Override
	public void onTabSelected(View currentView, int currentIndex, boolean visible) {
		((CachedVideoListView) currentView).refresh();
	}
}
