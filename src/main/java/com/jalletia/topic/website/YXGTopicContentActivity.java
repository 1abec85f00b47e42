package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;

/**
 * A game site's article page; only its link check is used.
 */
public abstract class YXGTopicContentActivity extends TopicContentActivity {
	/**
	 * A link the page can open: a web address.
	 */
	public static boolean isValidUrl(String pageContent, String url) {
		return url != null && url.startsWith("http");
	}
}
