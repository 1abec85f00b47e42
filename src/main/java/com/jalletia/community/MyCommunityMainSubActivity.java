/*
 * onCreate reads the board name from the id extra and lays out an add button above the feed list.
 * onResume loads that board, which also covers the first show. The button opens the editor with
 * the same id extra, which PostFeedCallback reads to post on this board.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

/**
 * A board's feeds under a button that opens the editor for a new one. The feeds are read again
 * whenever the screen shows, so one posted meanwhile is listed.
 */
public class MyCommunityMainSubActivity extends MyMainSubActvity implements View.OnClickListener {
	/**
	 * type and lang pick how the Umeng community finds the feeds and its language; the stand-in
	 * has one of each, so they are not kept.
	 */
	public static Bundle createBundle(String title, MyCommunityFeedListLoader.FeedFindType type, String lang) {
		return createBundle(title);
	}

	/**
	 * Feeds are kept under the board's name alone.
	 */
	public static void setBoard(Bundle bundle, String name, String id, String icon, String description) {
		// id, icon and description are not stored; the name goes under the same key that onCreate
		// and the editor read.
		bundle.putString(AppUtils.getString(R.string.id), name);
	}

	String board;
	MyCommunityFeedListLoader feedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		board = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		BtnAdd add = new BtnAdd(this);
		add.setLabel("发表新帖");
		add.setOnClickListener(this);
		feedList = new MyCommunityFeedListLoader(this);

		MyLinearLayout layout = new MyLinearLayout(this);
		layout.addView(add, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Height 0 with weight 1 gives the list all the space left under the button.
		layout.addView(feedList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		feedList.load(board);
	}

	@Override
	public void onClick(View v) {
		// createBundle resolves to MyActivity's, so the title is stored under page_title.
		Bundle data = MyCommunityFeedEditActivity.createBundle("发表新帖");
		data.putString(AppUtils.getString(R.string.id), board);
		AppUtils.startActivity(this, MyCommunityFeedEditActivity.class, data);
	}
}
