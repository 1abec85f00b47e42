/*
 * Calls a LoadMoreListener when scrolling of a grid or list comes to rest with its last item on
 * screen.
 */
package com.jalletia.util;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {

	final MyGridView owner;
	private final MyListView.LoadMoreListener listener;

	GridScrollListener(MyGridView owner, MyListView.LoadMoreListener listener) {
		this.owner=owner;
		this.listener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Only the idle state is checked, so the call happens once per stop rather than during
			// a fling; with 20 items it fires when position 19 is visible. listener must not be
			// null.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				listener.onLoadMore();
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
