/*
 * Lists the topics saved under one type, newest first, and opens a tapped one through
 * LocalTopicNormalContentActivity for a result. Returning from it reloads the list, so a topic
 * unsaved there disappears. Titles and dates are read for the list; a tapped row's full entry is
 * queried again by its type and title.
 */
package com.jalletia.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

import java.util.ArrayList;

/**
 * The topics saved under one type (the topic_type extra); a tapped one opens its saved copy.
 */
public class SavedTopicListActivity extends MyPageActivity {
	SavedTopicListView listView;

	public static void start(Context context, String title, String type) {
		Bundle bundle = createBundle(title);
		// The type travels under the topic_type key that onCreate reads back.
		bundle.putString(AppUtils.getString(R.string.topic_type), type);
		AppUtils.startActivity(context, SavedTopicListActivity.class, bundle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = new SavedTopicListView(this);
		// The type must be set before reload, because the query binds it.
		listView.setTopicType(getIntent().getStringExtra(AppUtils.getString(R.string.topic_type)));
		listView.reload();
		setContentView(listView);
	}

	/**
	 * Back from a saved topic, which may have been unsaved there.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads on any result, including a cancel.
		listView.reload();
	}

	public static class SavedTopicListView extends TopicListLoader {
		String topicType;

		public SavedTopicListView(Context context) {
			super(context);
			// Only titles and dates are shown, with no brief text.
			setBriefHidden(true);
		}

		/**
		 * Nothing to switch: the list reads the store whether its rows are local copies or not.
		 */
		public void setLocalMode(boolean localMode) {
		}

		public void setTopicType(String type) {
			topicType = type;
		}

		/**
		 * Reads the saved topics of the type again, the last saved first.
		 */
		public void reload() {
			// Passes the type to loadData, which binds it as the query's single ? value.
			load(topicType);
		}

		@Override
		public Object loadData(String type, int page) {
			// Final so the row callback can add to it.
			final ArrayList<TopicItemInfo> items = new ArrayList<TopicItemInfo>();
			MyDBManager.query("select * from local_topic where type = ? order by id desc", new MyDBManager.RowCallback() {
				public void onRow(Cursor cursor) {
					// Only title and date are copied; the content is read again when the topic is
					// opened.
					TopicItemInfo item = new TopicItemInfo();
					item.title = MyDBManager.getString(cursor, "title");
					item.date = MyDBManager.getString(cursor, "date");
					items.add(item);
				}
			}, type);
			// All rows arrive in one load, so there is never a second page.
			setNoMore();
			return items;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			TopicItemInfo item = (TopicItemInfo) getItem(position);
			// For example, tapping "Foo" under type "news" opens the rows matching type "news" and
			// title "Foo", with request code 1.
			AppUtils.startActivityForResult((Activity) getContext(), LocalTopicNormalContentActivity.class, LocalTopicNormalContentActivity
					.createBundle(item.title, "select * from local_topic where type = ? and title = ?", topicType, item.title), 1);
		}
	}
}
