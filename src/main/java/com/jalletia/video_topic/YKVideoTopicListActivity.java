/*
 * Shows the videos of one Youku list page. VideoTopicListView loads the address with
 * VideoSearcher.loadPage and turns each VideoItem into a TopicItemInfo. The search and album views
 * extend it and reuse toTopicItems for their paged results, so how the no-more flag is set depends
 * on the caller.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListLoader.TopicItemInfo;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.video.VideoPlayHelper;
import com.jalletia.video.VideoSearcher;

import java.util.ArrayList;

/**
 * The videos of a Youku list page (the url extra).
 */
public class YKVideoTopicListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoTopicListView listView = new VideoTopicListView(this);
		// The address comes from the extra whose key is the R.string.url text, as start puts it
		// through buildListArgs.
		listView.load(getIntent().getStringExtra(AppUtils.getString(R.string.url)));
		setContentView(listView);
	}

	public static void start(Context context, Class<?> activityClass, String title, String url) {
		// Packs title and url the way a topic list expects, then opens activityClass with them.
		AppUtils.startActivity(context, activityClass, TopicListActivity.buildListArgs(title, url));
	}

	/**
	 * The videos of one page as VideoSearcher reads it; a tap plays one.
	 */
	public static class VideoTopicListView extends TopicListAdapter {
		public VideoTopicListView(Context context) {
			super(context);
		}

		@Override
		public Object loadData(String url, int page) throws Exception {
			// A list address is one page, so paging stops before it loads; subclasses that page
			// override loadData and do not call this.
			setNoMore();
			return toTopicItems(VideoSearcher.loadPage(url));
		}

		/**
		 * The length shows as the author line.
		 */
		ArrayList<TopicItemInfo> toTopicItems(VideoSearcher.VideoPage page) {
			// Paged subclasses stop here when the page has no 下一页 link.
			if (!page.hasMore)
				setNoMore();
			ArrayList<TopicItemInfo> items = new ArrayList<TopicItemInfo>();
			// Play count is not carried over; an empty page gives an empty list.
			for (VideoSearcher.VideoItem video : page.items) {
				TopicItemInfo item = new TopicItemInfo();
				item.title = video.title;
				item.url = video.url;
				item.imageUrl = video.thumbnailUrl;
				item.date = video.date;
				item.author = video.duration;
				items.add(item);
			}
			return items;
		}

		@Override
		public void initItemView(TopicItemView itemView) {
		}

		@Override
		public void openItem(int index, TopicItemInfo item) {
			// The row's url is the absolute link read from the div.v.
			VideoPlayHelper.playVideo(getContext(), item.title, item.url, false);
		}
	}
}
