/*
 * One Runnable posted on the view drives the loop: each run moves one page forward and posts
 * itself again after intervalMs.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page every interval while auto-scroll is on.
 */
public class AutoScrollViewPager extends ViewPager {
	private int intervalMs;
	private int scrollMode = SCROLL_STATE_IDLE;
	private final Runnable nextPage = new Runnable() {
		@Override
		public void run() {
			setCurrentItem(getCurrentItem() + 1, scrollMode != SCROLL_STATE_IDLE);
			// intervalMs is read at every run, so a new setInterval takes effect from the next
			// post.
			postDelayed(this, intervalMs);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(int intervalMs) {
		this.intervalMs = intervalMs;
	}

	/**
	 * A ViewPager scroll state: IDLE jumps to the next page, the others scroll to it.
	 */
	public void setScrollMode(int scrollMode) {
		this.scrollMode = scrollMode;
	}

	public void startAutoScroll() {
		// Removed first so that repeated starts never leave two runnables queued, which would turn
		// the page twice per interval.
		removeCallbacks(nextPage);
		postDelayed(nextPage, intervalMs);
	}

	public void stopAutoScroll() {
		removeCallbacks(nextPage);
	}
}
