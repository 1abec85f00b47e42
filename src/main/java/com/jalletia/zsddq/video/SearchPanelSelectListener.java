package com.jalletia.zsddq.video;

import android.view.View;

import com.jalletia.util.MyTabHost;

class SearchPanelSelectListener implements MyTabHost.OnTabSelectListener {

	final ZsddqVideoSearchActivity activity;
	private final String type;
	private final String keyword;

	SearchPanelSelectListener(ZsddqVideoSearchActivity activity, String type,
			String keyword) {
		this.activity = activity;
		this.type = type;
		this.keyword = keyword;
	}

	@Override
	public void onTabSelected(View currentView, int currentIndex, boolean visible) {
		// Searches each time the tab becomes visible. The type is stored as the prefix for later
		// submits, while this first search uses the keyword alone.
		if(visible){
			// The tab's view must be a VideoSearchView2.
			ZsddqVideoSearchActivity.VideoSearchView2 searchView = (ZsddqVideoSearchActivity.VideoSearchView2)currentView;
			searchView.setCategory(type);
			searchView.searchInCategory(null, keyword);
		}
	}
}
