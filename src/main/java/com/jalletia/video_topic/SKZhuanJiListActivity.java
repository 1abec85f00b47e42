/*
 * Runs the album search on soku.com through the shared video list view, parsing album result pages
 * with VideoSearcher.loadPage and opening a tapped album through VideoTopicRouter.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListLoader.TopicItemInfo;
import com.jalletia.util.StringUtil;
import com.jalletia.video.VideoSearcher;

/**
 * Soku's album search.
 */
public class SKZhuanJiListActivity {
	/**
	 * The albums found for a keyword, page by page; a tap opens the album's videos.
	 */
	public static class ZhuanJiListView extends YKVideoTopicListActivity.VideoTopicListView {
		static final String SEARCH_URL = "http://www.soku.com/search_album/q_%s?page=%d";
		/**
		 * The page the search starts from; every page the loader asks for is counted on from it.
		 */
		int firstPage;

		public ZhuanJiListView(Context context) {
			super(context);
		}

		public void search(String keyword, int page) {
			firstPage = page;
			load(keyword);
		}

		@Override
		public Object loadData(String keyword, int page) throws Exception {
			// The album page is parsed as a video page, so it must use the same div.v markup. With
			// firstPage 3, a loader page of 1 asks for page=4.
			return toTopicItems(VideoSearcher.loadPage(String.format(SEARCH_URL, StringUtil.urlEncode(keyword), firstPage + page)));
		}

		@Override
		public void openItem(int index, TopicItemInfo item) {
			VideoTopicRouter.open(getContext(), item.title, item.url);
		}
	}
}
