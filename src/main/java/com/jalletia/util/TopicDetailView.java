/*
 * Declares the topic page view, a linear layout adding nothing to its parent, and the item type
 * that holds a topic's tag.
 */
package com.jalletia.util;

import android.content.Context;

/**
 * A community topic's page; its web client adds the topic's comments under the page.
 */
public class TopicDetailView extends MyLinearLayout {
	public static class TopicItem {
		/**
		 * The tag the topic's comments are kept under.
		 */
		public String topic;
	}

	public TopicDetailView(Context context) {
		super(context);
	}
}
