/*
 * Makes a MyViewPagerActivity refresh by notifying its pager's adapter, so every page view is
 * built again.
 */
package com.jalletia.viewpager;

/**
 * Rebuilds every page, so a pager shows what changed while its screen was away.
 */
class PagerRefreshListener implements MyViewPagerActivity.Refreshable {
	private final MyViewPagerActivity activity;

	PagerRefreshListener(MyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void refresh() {
		// Needs the pager to have an adapter already; it is read at each refresh, not when this
		// object is created.
		activity.pager.getAdapter().notifyDataSetChanged();
	}
}
