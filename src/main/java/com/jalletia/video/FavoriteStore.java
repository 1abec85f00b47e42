/*
 * Turns a video into a topic entry and passes that to TopicStore for checking, saving and
 * deleting. All three calls build the entry the same way: the title, the fixed author 视频, the url
 * as content, and the date.
 */
package com.jalletia.video;

import com.jalletia.topic.TopicRecord;
import com.jalletia.topic.TopicStore;

/**
 * Saved videos, kept among the saved topics (TopicStore) as topics of type 视频 whose content is
 * the video's address.
 */
class FavoriteStore {
	/**
	 * Each call builds a new entry; whether two entries count as the same is decided by
	 * TopicStore.
	 */
	static TopicRecord.TopicEntry toEntry(VideoSearcher.VideoItem video) {
		TopicRecord.TopicEntry entry = new TopicRecord.TopicEntry();
		entry.title = video.title;
		entry.author = "视频";
		entry.content = video.url;
		entry.date = video.date;
		return entry;
	}

	static boolean isSaved(VideoSearcher.VideoItem video) {
		return TopicStore.isSaved(toEntry(video));
	}

	static void save(VideoSearcher.VideoItem video) {
		TopicStore.save(toEntry(video));
	}

	static void remove(VideoSearcher.VideoItem video) {
		TopicStore.delete(toEntry(video));
	}
}
