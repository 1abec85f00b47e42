/*
 * Keeps saved topics in the local_topic table with static helpers to check, insert and delete by
 * title.
 */
package com.jalletia.topic;

import com.jalletia.util.MyDBManager;

/**
 * Saved topics, kept in the local_topic table. An entry carries its type in author; a topic is
 * known by its title.
 */
public class TopicStore {
	public static boolean isSaved(TopicRecord.TopicEntry entry) {
		// Matches on title alone, so a title saved under any type counts as saved.
		return MyDBManager.exists("select id from local_topic where title = ?", entry.title);
	}

	public static void save(TopicRecord.TopicEntry entry) {
		// author is written to both the type and author columns; an entry with author "news" is
		// listed under type "news".
		MyDBManager.getDatabase().execSQL("insert into local_topic (type, title, author, content, date) values (?, ?, ?, ?, ?)",
				new Object[] { entry.author, entry.title, entry.author, entry.content, entry.date });
	}

	public static void delete(TopicRecord.TopicEntry entry) {
		// Removes every row with that title, across all types.
		MyDBManager.getDatabase().delete("local_topic", "title = ?", new String[] { entry.title });
	}
}
