/*
 * List loader for a single page: load-more is off and briefs are hidden. Every load marks the end
 * before parsing and ignores the page number.
 */
package com.jalletia.topic;

import android.content.Context;

import java.util.ArrayList;

public abstract class TopicPageLoader extends TopicListLoader {

	public TopicPageLoader(Context context) {
		super(context);
		getList().setLoadMoreEnabled(false);
		setBriefHidden(true);
	}
	
	@Override
	public Object loadData(String url, int page) {
		setNoMore();
		return parseItems(url);
	}
	
	public abstract ArrayList<TopicItemInfo> parseItems(String url);
}
