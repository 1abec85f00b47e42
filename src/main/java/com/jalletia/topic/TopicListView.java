/*
 * A topic list base that hides item briefs and keeps a no-op cache switch.
 */
package com.jalletia.topic;

import android.content.Context;

/**
 * A topic list of plain linked titles (Item).
 */
public abstract class TopicListView extends TopicListLoader {
	/**
	 * Adds no fields to TopicItemInfo.
	 */
	public static class Item extends TopicItemInfo {
	}

	public TopicListView(Context context) {
		super(context);
		// Hides the brief line under each title.
		setBriefHidden(true);
	}

	/**
	 * Nothing to switch: the list keeps no pages.
	 */
	public void setCacheEnabled(boolean enabled) {
	}
}
