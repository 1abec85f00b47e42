/*
 * Icon-text grid of local topics. loadTopics queries the local_topic table for one type and hands
 * the results to a TopicQueryListener. Opening an entry starts LocalTopicNormalContentActivity
 * with a query for that entry's type and title.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;

public class TopicIconTextGridView extends
IconTextGridView {
	public TopicIconTextGridView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public TopicIconTextGridView(Context context) {
		super(context);
		setSpacing(0);
	}
	public void loadTopics(String type, int colorRes){
		String sql = "select * from local_topic where type = " + MyDBManager.quote(type); 
		loadFromDatabase(sql, colorRes, new TopicQueryListener(this, type));
	}
	@Override
	public void onEntryOpen(IconTextItem item) {
		// Both type and title go through MyDBManager.quote before being placed into the SQL text.
		Bundle bundle = LocalTopicNormalContentActivity.createBundle(item.title, String.format("select * from local_topic where type = %s and title = %s", MyDBManager.quote(item.type), MyDBManager.quote(item.title)));
		AppUtils.startActivity(getContext(), LocalTopicNormalContentActivity.class, bundle);
	}
	@Override
	public void onItemViewCreated(IconTextItemView itemView) {
		
	}
}
