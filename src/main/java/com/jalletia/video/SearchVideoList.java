/*
 * Loads the last keyword's next page when scrolling stops with the last row visible and more pages
 * remain.
 */
package com.jalletia.video;

import android.content.Context;
import android.widget.AbsListView;

/**
 * The search view's results: scrolled to the end, they ask its loader for the keyword's next page.
 */
class SearchVideoList extends VideoList {
	final VideoSearchView owner;

	SearchVideoList(VideoSearchView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount() - 1 is the last position: with 10 rows the check passes once position 9 is
		// visible.
		if (scrollState == SCROLL_STATE_IDLE && hasMorePages() && getLastVisiblePosition() == getCount() - 1)
			owner.loader.load(lastKeyword);
	}
}
