/*
 * Shows the video caching-management page with a CachedVideoListView that is refreshed before it
 * is set as content.
 */
package com.jalletia.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class YKVideoCachingActivity extends MyPageActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CachedVideoListView cachingView = new CachedVideoListView(this,false);
		cachingView.refresh();
		setContentView(cachingView);
		setPageTitle("视频缓存管理");
	}

}
