package com.jalletia.topic;

import android.content.Context;

/**
 * A topic list of plain linked titles (Item).
 */
public abstract class TopicListView extends TopicListLoader {
	public static class Item extends TopicItemInfo {
	}

	boolean cacheEnabled;

	public TopicListView(Context context) {
		super(context);
		setBriefHidden(true);
	}

	/**
	 * Kept for subclasses; the list itself keeps no pages.
	 */
	public void setCacheEnabled(boolean enabled) {
		cacheEnabled = enabled;
	}
}
