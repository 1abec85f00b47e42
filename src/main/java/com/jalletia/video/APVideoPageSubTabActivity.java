/*
 * Shows a search view for the url passed in the intent extra keyed by the R.string.url text. load
 * is called before the view is set as the content.
 */
package com.jalletia.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class APVideoPageSubTabActivity extends MyPageTabSubActiity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));

		AipaiSearchView searchView = new AipaiSearchView(this);
		searchView.load(url);
		setContentView(searchView);
	}
}
