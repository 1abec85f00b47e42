package com.jalletia.zsddq.video;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.VideoTopicSearchView;

class TopicSearchSelectListener implements MyTabHost.OnTabSelectListener {

	final ZsddqVideoSearchActivity activity;
	private final String keyword;

	TopicSearchSelectListener(ZsddqVideoSearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onTabSelected(View currentView, int currentIndex, boolean visible) {
		// Repeats the search with the passed keyword each time the tab is shown. Hiding the tab does
		// nothing.
		if(visible) {
			((VideoTopicSearchView) currentView).search(null, keyword);
		}
	}
}
