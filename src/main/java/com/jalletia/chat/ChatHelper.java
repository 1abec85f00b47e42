/*
 * Holds ChatItem, an immutable pair: a thread's title and the tag its data is stored under.
 */
package com.jalletia.chat;

public class ChatHelper {
	/**
	 * A comment thread: what it is about, and the tag its comments and likes are kept under.
	 */
	public static class ChatItem {
		public final String title;
		public final String tag;

		public ChatItem(String title, String tag) {
			this.title = title;
			this.tag = tag;
		}
	}
}
