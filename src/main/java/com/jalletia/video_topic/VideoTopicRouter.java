/*
 * Chooses which list activity opens a video topic, based on the URL.
 */
package com.jalletia.video_topic;

import android.content.Context;

public class VideoTopicRouter {

	public static void open(Context context, String title, String url) {
		if (isYoukuUrl(url)) {
			YKVideoTopicListActivity.start(context, YKVideoTopicListActivity.class, title, url);
		} else {
			SKZhuanJiVideoTopicListActivity.start(context, SKZhuanJiVideoTopicListActivity.class, title, url);
		}
	}

	public static boolean isYoukuUrl(final String url) {
		// Plain substring tests: only these http prefixes count, so any other link goes to the
		// other list.
		return url.contains("http://www.youku.com/") || url.contains("http://list.youku.com/");
	}

	public static boolean isRelativeUrl(final String url) {
		return !url.contains("http");
	}
}
