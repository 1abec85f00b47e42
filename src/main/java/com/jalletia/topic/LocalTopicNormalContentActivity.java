/*
 * Opens a saved topic from the local store. The title, a SQL query and its argument values travel
 * in the bundle. buildUrl passes the SQL through unchanged, and loadTopic runs it with those
 * argument values.
 */
package com.jalletia.topic;

import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * A saved topic, read from local_topic by the SQL that createBundle puts in place of the url, with
 * the values of its ? parameters.
 */
public class LocalTopicNormalContentActivity extends TopicContentActivity {
	public static Bundle createBundle(String title, String sql, String... args) {
		// The SQL is stored in the slot that other topic screens use for the address.
		Bundle bundle = buildArguments(title, true, "", sql);
		// The ? values go under the activity_data key, and loadTopic reads them back in the same
		// order.
		bundle.putStringArray(AppUtils.getString(R.string.activity_data), args);
		return bundle;
	}

	@Override
	public String buildUrl(String content) {
		// Returns the SQL unchanged, since there is no address to build.
		return content;
	}

	/**
	 * The saved type stays the topic's type, for the save star.
	 */
	@Override
	public TopicRecord.TopicEntry loadTopic(String sql, int page) {
		// Runs the stored SQL with the stored argument values; page is not used in the query.
		TopicRecord.TopicEntry entry = TopicRecord.TopicEntry.queryOne(sql, getIntent().getStringArrayExtra(AppUtils.getString(R.string.activity_data)));
		topicType = entry.author;
		return entry;
	}
}
