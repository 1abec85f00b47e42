package com.jalletia.topic;

import android.os.Bundle;

/**
 * A saved topic, read from local_topic by the SQL that createBundle puts in place of the url.
 */
public class LocalTopicNormalContentActivity extends TopicContentActivity {
	public static Bundle createBundle(String title, String sql) {
		return buildArguments(title, true, "", sql);
	}

	@Override
	public String buildUrl(String content) {
		return content;
	}

	/**
	 * The saved type stays the topic's type, for the save star.
	 */
	@Override
	public TopicRecord.TopicEntry loadTopic(String sql, int page) {
		TopicRecord.TopicEntry entry = TopicRecord.TopicEntry.queryOne(sql);
		topicType = entry.author;
		return entry;
	}
}
