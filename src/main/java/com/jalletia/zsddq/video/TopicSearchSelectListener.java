package com.jalletia.zsddq.video;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.VideoTopicSearchView;

class TopicSearchSelectListener implements MyTabHost.OnTabSelectListener {

	final ZsddqVideoSearchActivity activity;
	private final String url;

	TopicSearchSelectListener(ZsddqVideoSearchActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onTabSelected(View currentView, int currentIndex, boolean isVisibled) {
		// Repeats the search with the passed url each time the tab is shown. Hiding the tab does
		// nothing.
		if(isVisibled) {
			((VideoTopicSearchView) currentView).search(null, url);
		}
	}
}
