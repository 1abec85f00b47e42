/*
 * Builds a tabbed search page from a keyword and a type passed as intent extras. It always has an
 * album search tab and a topic search tab, plus a cached-video tab when
 * VideoPlayHelper.isYksdkEnabled() returns true. Each tab pairs its view with a listener that runs
 * that tab's search or refresh when the tab is selected. The album tab's bar keeps the type as a
 * category prefix for searches typed into it later.
 */
package com.jalletia.zsddq.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.R;
import com.jalletia.util.StringUtil;
import com.jalletia.util.AppUtils;
import com.jalletia.video.VideoPlayHelper;
import com.jalletia.video.CachedVideoListView;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.VideoTopicSearchView;

public class ZsddqVideoSearchActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both values come from intent extras keyed by string resources, and either is null when
		// its extra is absent.
		String keyword = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		String searchType = getIntent().getStringExtra(AppUtils.getString(R.string.type));
		
		MyTabHost.TabList tabList = new MyTabHost.TabList();
		tabList.addTab(false, "视频专辑", new VideoSearchView2(this, true),
				new SearchPanelSelectListener(this, searchType, keyword));
		VideoTopicSearchView topicSearchPanel = new VideoTopicSearchView(this, true);
		// The topic panel gets the type directly, while its listener carries only the keyword.
		topicSearchPanel.setType(searchType);
		tabList.addTab(false, "视频搜索", topicSearchPanel,
				new TopicSearchSelectListener(this, keyword));
		if(VideoPlayHelper.isYksdkEnabled()){
			tabList.addTab(false, "已缓存视频", new CachedVideoListView(this, true),
					new CachedVideoSelectListener(this));
		}

		MyTabHost searchPanel = new MyTabHost(this);
		searchPanel.setupTabBar();
		// 0 names the first tab added, the album search, as the starting tab.
		searchPanel.setTabs(tabList, 0);
		setContentView(searchPanel);
	}

	/**
	 * Album search bar. The category field is a prefix joined to every search typed into the bar.
	 */
	public static class VideoSearchView2 extends MyEditText.SearchBar {

		/**
		 * Set through setCategory by the tab listener, and read only by searchKeyword.
		 */
		String category;
		SKZhuanJiListActivity.ZhuanJiListView resultList;

		public VideoSearchView2(Context context, boolean hasHeader) {
			super(context);
			if (hasHeader) {
				addHeader();
			}

			resultList = new SKZhuanJiListActivity.ZhuanJiListView(getContext());
			// The submit listener holds this bar so it can read its input and call searchKeyword.
			setup("视频专辑搜索", resultList, new SearchSubmitListener(this));
		}

		public void setCategory(String value) {
			category = value;
		}

		/**
		 * Joins title and value with one space: title "A" and value "x" give "A x". An empty title
		 * leaves value unchanged.
		 */
		public void searchInCategory(String title, String value) {
			if (!StringUtil.isEmpty(title)) {
				value = String.format("%s %s", title, value);
			}
			resultList.search(value, 1);
		}

		/**
		 * Uses the stored category (the tab's type) as the prefix for submitted text.
		 */
		public void searchKeyword(String value) {
			searchInCategory(category, value);
		}
	}
}
