/*
 * A press cancels the pending page turn. A release or a cancel restarts the wait from a full
 * interval; it does not resume the old one.
 */
package com.jalletia.auto_scroll_vp;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds the auto-scroll while a finger is on the pictures; the pager still takes the touch.
 */
class PagerTouchListener implements View.OnTouchListener {
	final AutoScrollPicBar owner;

	PagerTouchListener(AutoScrollPicBar owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			owner.pager.stopAutoScroll();
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			owner.pager.startAutoScroll();
		return false;
	}
}
