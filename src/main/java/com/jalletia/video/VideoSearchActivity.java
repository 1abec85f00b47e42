/*
 * startSearch puts the params into a bundle made from the keyword, under the text of the search
 * string resource, and starts this activity. onCreate reads them back under the same key and hands
 * them to a new VideoSearchView, set as the content. Both ends must use that one key, so the
 * resource's text ties them together.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * A video search page, titled by its keyword, that starts with the search it is given.
 */
public class VideoSearchActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoSearchView searchView = new VideoSearchView(this);
		setContentView(searchView);
		// An intent without the extra gives null here, and that null is passed to setSearchParams.
		searchView.setSearchParams((VideoSearchView.SearchParams) getIntent().getSerializableExtra(AppUtils.getString(R.string.search)));
	}

	public static void startSearch(Context context, VideoSearchView.SearchParams params) {
		Bundle data = createBundle(params.keyword);
		data.putSerializable(AppUtils.getString(R.string.search), params);
		AppUtils.startActivity(context, VideoSearchActivity.class, data);
	}
}
