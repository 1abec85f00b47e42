/*
 * Base list screen: it reads the URL extra, asks the subclass for a TopicListLoader, starts
 * loading that URL and shows the loader as the whole content view. startList launches it with the
 * URL stored under that same key.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public abstract class TopicListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String url = intent.getStringExtra(AppUtils.getString(R.string.url));
		TopicListLoader listView = createListView();
		listView.load(url);
		setContentView(listView);
	}
	
	public abstract TopicListLoader createListView();
	
	public static void startList(Context context, String title, String url, 
			Class<?> activityType){
		Bundle bundle = buildListArgs(title, url);
		AppUtils.startActivity(context, activityType, bundle);
	}
	
	/**
	 * The title goes in through createBundle.
	 */
	public static Bundle buildListArgs(String title, String url){
		Bundle bundle = MyPageActivity.createBundle(title);
		bundle.putString(AppUtils.getString(R.string.url), url);
		return bundle;
	}
}
