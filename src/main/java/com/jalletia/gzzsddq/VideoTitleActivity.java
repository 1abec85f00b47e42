/*
 * Video title page offering two entries, each a label paired with search parameters for its query
 * text.
 */
package com.jalletia.gzzsddq;

import android.os.Bundle;

import com.jalletia.activity.ActivityUtils;
import com.jalletia.video.VideoBiaoTiActivity;
import com.jalletia.video.VideoSearchView;

import java.util.ArrayList;

public class VideoTitleActivity extends VideoBiaoTiActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so this setup is in place when the base activity builds
		// its page.
		ActivityUtils.initActivity(this);
		super.onCreate(savedInstanceState);
	}
	@Override
	public ArrayList<TitleItem> getTitleItems() {
		ArrayList<TitleItem> result = new ArrayList<TitleItem>();
		result.add(new TitleItem("高中地理必修", new VideoSearchView.SearchParams("高中地理")));			
		result.add(new TitleItem("高中地理专题", new VideoSearchView.SearchParams("高中地理专题")));
		return result;
	}
	
}
